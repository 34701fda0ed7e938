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
    public PrinterBase getCapabilities() throws PrinterException {
        return printer.getCapabilities();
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

    @Override
    public void drawBox(Image image, int x, int y, int width, int height, boolean filled) throws PrinterException {
        printer.drawBox(image, x, y, width, height, filled);
    }
}
