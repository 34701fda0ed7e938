package zebra.printer;

public interface GraphicsCallback {
    /**
     * Prints image at the given position and size; insideFormat is passed through as given.
     */
    void printImage(graphics.Image image, int x, int y, int width, int height, boolean insideFormat) throws comm.PrinterException;
}
