// Stand-in for the printer SDK's connection exception, which can't be had here (the SDK is not served by any reachable registry).
package comm;

/**
 * Thrown when talking to a printer over a connection fails.
 */
@SuppressWarnings("serial")
public class PrinterException extends Exception {

    public PrinterException(String message) {
        super(message);
    }

    public PrinterException(String message, Throwable cause) {
        super(message, cause);
    }
}
