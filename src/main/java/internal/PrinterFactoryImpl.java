package internal;

import comm.Connection;
import comm.PrinterException;
import zebra.printer.PrinterConnection;
import zebra.printer.PrinterLanguage;
import zebra.printer.PrinterLanguageException;
import zebra.printer.PrinterVariables;
import zebra.printer.ZebraPrinter;

/**
 * Builds printers for {@link zebra.printer.PrinterFactory}.
 */
public final class PrinterFactoryImpl {

    private PrinterFactoryImpl() {
    }

    /**
     * Asks the printer on the open connection for its language ("device.languages") and returns a
     * printer that speaks it.
     *
     * @throws PrinterException         if the connection is not open or the printer does not answer
     * @throws PrinterLanguageException if the answer names no known language
     */
    public static ZebraPrinter connect(Connection connection) throws PrinterException, PrinterLanguageException {
        if (!connection.isConnected()) {
            throw new PrinterException("The connection is not open");
        }
        String languages = PrinterVariables.getVar("device.languages", connection);
        return new PrinterImpl(connection, PrinterLanguage.parse(languages));
    }

    /**
     * Returns a {@link PrinterConnection} that works through the given printer.
     */
    public static PrinterConnection toPrinterConnection(ZebraPrinter printer) {
        return new PrinterConnectionImpl(printer);
    }
}
