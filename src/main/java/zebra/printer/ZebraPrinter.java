package zebra.printer;

/**
 * Basic operations of a printer.
 */
public interface ZebraPrinter extends tools.BasicTools, GraphicsCallback, PrinterCommands, StringSender {
    /**
     * Returns this printer's current status
     *
     * @return this printer's current status
     */
    PrinterBase getCurrentStatus() throws comm.PrinterException;

    /**
     * Returns the printer language: ZPL, CPCL or line print.
     */
    PrinterLanguage getLanguage();

    /**
     * Returns the {@link comm.Connection} used to communicate with the printer.
     */
    comm.Connection getConnection();
}
