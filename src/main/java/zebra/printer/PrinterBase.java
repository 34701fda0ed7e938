package zebra.printer;

public abstract class PrinterBase {
    public boolean headOpen;
    public boolean headTemperatureOutOfRange;
    public boolean paperOut;
    public boolean ribbonOut;
    public boolean receiveBufferFull;
    public boolean paused;
    /** True when none of the flags above is set. */
    public boolean ready;
    /** True if initialized, false if not. */
    private boolean initialized = false;
    /** The connection. */
    protected comm.Connection connection;
    public int width;
    public int height;
    public boolean flagA;
    public boolean flagB;
    public PrinterType printerType;
    public int mode;

    /**
     * The defaults are set before initOnce, so they remain for any value readStatus does not
     * assign.
     */
    public PrinterBase(comm.Connection connection) throws comm.PrinterException {
        this.connection = connection;
        this.width = 0;
        this.height = 0;
        this.flagA = false;
        this.flagB = false;
        this.printerType = PrinterType.UNKNOWN;
        this.mode = 0;
        // readStatus runs inside this constructor, before any subclass field initializers or
        // constructor body.
        initOnce();
    }

    private void initOnce() throws comm.PrinterException {
        if (!this.initialized) {
            readStatus();
            this.initialized = true;
            // The non-short-circuit & evaluates every flag. The leading true has no effect.
            boolean othersClear = true & !this.paused & !this.receiveBufferFull & !this.paperOut & !this.ribbonOut & !this.headTemperatureOutOfRange;
            // ready is true only when all six status flags are false. An open head alone makes
            // it false.
            this.ready = !this.headOpen & othersClear;
        }
    }

    /**
     * Fills in the status flags; called once from the constructor.
     *
     * @throws comm.PrinterException if the status cannot be read
     */
    protected abstract void readStatus() throws comm.PrinterException;
}
