/*
 * Adapts a ZebraPrinter to the PrinterConnection interface by passing each call unchanged to the
 * printer given at construction, which is its only state, so status, language, connection and
 * output all come from that printer. Instances are made by PrinterFactoryImpl.toPrinterConnection.
 */
package internal;

import comm.Connection;
import comm.PrinterException;
import graphics.Image;
import zebra.printer.PrinterBase;
import zebra.printer.PrinterConnection;
import zebra.printer.PrinterLanguage;
import zebra.printer.ZebraPrinter;

/**
 * A {@link PrinterConnection} over a printer: every call goes to that printer.
 */
class PrinterConnectionImpl implements PrinterConnection {

    private final ZebraPrinter printer;

    PrinterConnectionImpl(ZebraPrinter printer) {
        this.printer = printer;
    }

    @Override
    public PrinterBase getCurrentStatus() throws PrinterException {
        return printer.getCurrentStatus();
    }

    @Override
    public PrinterLanguage getLanguage() {
        return printer.getLanguage();
    }

    @Override
    public Connection getConnection() {
        return printer.getConnection();
    }

    @Override
    public void send(String string) throws PrinterException {
        printer.send(string);
    }

    /**
     * Arguments pass through as given, so a width or height of 0 or less keeps the image's own
     * size.
     */
    @Override
    public void printImage(Image image, int x, int y, int width, int height, boolean insideFormat) throws PrinterException {
        printer.printImage(image, x, y, width, height, insideFormat);
    }
}
