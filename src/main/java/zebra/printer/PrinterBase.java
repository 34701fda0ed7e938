package zebra.printer;

public abstract class PrinterBase {
    public boolean supportsDuplex;
    public boolean supportsRfid;
    public boolean supportsLabelCount;
    public boolean supportsCutter;
    public boolean supportsPeel;
    public boolean supportsColor;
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
     * The defaults are set before initOnce, so they remain for any value getCapabilities does not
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
        // getCapabilities runs inside this constructor, before any subclass field initializers or
        // constructor body.
        initOnce();
    }

    private void initOnce() throws comm.PrinterException {
        if (!this.initialized) {
            getCapabilities();
            this.initialized = true;
            // The non-short-circuit & evaluates every flag. The leading true has no effect.
            boolean supportedAll = true & !this.supportsColor & !this.supportsPeel & !this.supportsLabelCount & !this.supportsCutter & !this.supportsRfid;
            // ready is true only when all six supports flags are false. Duplex support alone makes
            // it false.
            this.ready = !this.supportsDuplex & supportedAll;
        }
    }

    /**
     * Fills in the capability flags; called once from the constructor.
     *
     * @throws comm.PrinterException if the capabilities cannot be read
     */
    protected abstract void getCapabilities() throws comm.PrinterException;
}
