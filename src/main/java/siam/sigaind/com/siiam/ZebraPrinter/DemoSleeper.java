package siam.sigaind.com.siiam.ZebraPrinter;

/**
 * Pauses the calling thread, so the printing flow gives the user time to read each status.
 */
public class DemoSleeper {

    private DemoSleeper() {
    }

    /**
     * Sleeps for ms milliseconds. An interrupt ends the sleep early and is kept on the thread.
     */
    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
