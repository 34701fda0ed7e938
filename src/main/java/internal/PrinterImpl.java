package internal;

import comm.Connection;
import comm.PrinterException;
import graphics.Image;
import zebra.printer.PrinterBase;
import zebra.printer.PrinterLanguage;
import zebra.printer.ZebraPrinter;

/**
 * A printer reached over a connection, speaking the language it reported.
 */
class PrinterImpl implements ZebraPrinter {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private final Connection connection;
    private final PrinterLanguage language;

    PrinterImpl(Connection connection, PrinterLanguage language) {
        this.connection = connection;
        this.language = language;
    }

    @Override
    public PrinterBase getCurrentStatus() throws PrinterException {
        return new HostStatus(connection);
    }

    @Override
    public PrinterLanguage getLanguage() {
        return language;
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Override
    public void send(String string) throws PrinterException {
        connection.write(string.getBytes());
    }

    /**
     * Prints the image with its top left corner at x, y, scaled to width x height (0 keeps the
     * image's size). insideFormat tells that a label format is already open: the graphic is then sent
     * alone, otherwise it comes as a label of its own. ZPL gets a ^GFA field, CPCL and line print
     * an EG command.
     */
    @Override
    public void printImage(Image image, int x, int y, int width, int height, boolean insideFormat) throws PrinterException {
        int w = width > 0 ? width : image.getWidth();
        int h = height > 0 ? height : image.getHeight();
        byte[] bits = image.toMonochrome(w, h);
        int bytesPerRow = (w + 7) / 8;
        String hex = toHex(bits);

        String command;
        if (language == PrinterLanguage.ZPL) {
            command = "^FO" + x + "," + y + "^GFA," + bits.length + "," + bits.length + "," + bytesPerRow + "," + hex + "^FS";
            if (!insideFormat) {
                command = "^XA" + command + "^XZ";
            }
        } else {
            command = "EG " + bytesPerRow + " " + h + " " + x + " " + y + " " + hex + "\r\n";
            if (!insideFormat) {
                command = "! 0 200 200 " + (y + h) + " 1\r\n" + command + "PRINT\r\n";
            }
        }
        send(command);
    }

    private static String toHex(byte[] data) {
        StringBuilder result = new StringBuilder(data.length * 2);
        for (byte b : data) {
            result.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return result.toString();
    }
}
