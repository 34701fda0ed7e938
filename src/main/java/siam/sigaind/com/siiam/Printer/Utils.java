package siam.sigaind.com.siiam.Printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Helpers to print images on ESC/POS printers.
 */
public class Utils {

    /**
     * Converts a bitmap to ESC/POS bit image commands (ESC * in 24-dot double density): the image
     * is sent in bands of 24 rows, each band one ESC * command with three bytes a column (top dot
     * in the high bit) and a line feed. Line spacing is set to 24 dots for the bands and restored
     * at the end. A pixel prints when it is mostly opaque and darker than mid grey.
     */
    public static byte[] decodeBitmap(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(PrinterCommands.SET_LINE_SPACING_24, 0, PrinterCommands.SET_LINE_SPACING_24.length);
        for (int top = 0; top < height; top += 24) {
            out.write(PrinterCommands.SELECT_BIT_IMAGE_MODE, 0, PrinterCommands.SELECT_BIT_IMAGE_MODE.length);
            out.write(width & 0xFF);
            out.write((width >> 8) & 0xFF);
            for (int x = 0; x < width; x++) {
                for (int k = 0; k < 3; k++) {
                    int slice = 0;
                    for (int b = 0; b < 8; b++) {
                        int y = top + k * 8 + b;
                        if (y < height && isBlack(pixels[y * width + x])) {
                            slice |= 0x80 >> b;
                        }
                    }
                    out.write(slice);
                }
            }
            out.write(PrinterCommands.FEED_LINE, 0, PrinterCommands.FEED_LINE.length);
        }
        out.write(PrinterCommands.SET_LINE_SPACING_DEFAULT, 0, PrinterCommands.SET_LINE_SPACING_DEFAULT.length);
        return out.toByteArray();
    }

    private static boolean isBlack(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }
}
