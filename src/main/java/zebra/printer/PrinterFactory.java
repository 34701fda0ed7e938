package zebra.printer;

import internal.PrinterFactoryImpl;

/**
 * Used to get instances of {@link ZebraPrinter}
 */
public abstract class PrinterFactory {
    /**
     * Creates a {@link PrinterConnection} from a {@link ZebraPrinter} instance.
     *
     * @param printer A {@link ZebraPrinter} instance
     * @return A {@link PrinterConnection} instance
     */
    public static PrinterConnection createPrinter(ZebraPrinter printer) throws comm.PrinterException {
        // Both factory methods only delegate to PrinterFactoryImpl, and their checked exceptions
        // come from there.
        return PrinterFactoryImpl.toPrinterConnection(printer);
    }

    /**
     * Creates a {@link ZebraPrinter} for the specified {@link comm.Connection}.
     *
     * @param connection A Connection instance
     * @return A Printer instance
     */
    public static ZebraPrinter connectPrinter(comm.Connection connection) throws comm.PrinterException, PrinterLanguageException {
        return PrinterFactoryImpl.connect(connection);
    }
}
