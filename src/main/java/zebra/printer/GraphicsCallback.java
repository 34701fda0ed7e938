package zebra.printer;

public interface GraphicsCallback {
    /**
     * Draws a box with the given position and size on image; filled is passed through as given.
     */
    void drawBox(graphics.Image image, int x, int y, int width, int height, boolean filled) throws comm.PrinterException;
}
