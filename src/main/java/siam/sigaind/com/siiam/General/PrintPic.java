package siam.sigaind.com.siiam.General;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into an ESC/POS raster image (GS v 0) for the Bluetooth receipt printers. One
 * shared instance is initialised with each bitmap to print.
 */
public class PrintPic {

    private static PrintPic instance;

    /**
     * Bytes in each raster row: the image width rounded up to whole bytes.
     */
    private int bytesPerRow;
    private int height;
    /**
     * One bit a dot, rows packed from the most significant bit, 1 for a black dot.
     */
    private byte[] raster = new byte[0];

    private PrintPic() {
    }

    public static synchronized PrintPic getInstance() {
        if (instance == null) {
            instance = new PrintPic();
        }
        return instance;
    }

    /**
     * Takes the bitmap to print, replacing the previous one. A pixel prints when it is mostly
     * opaque and darker than mid grey.
     */
    public synchronized void init(Bitmap bitmap) {
        int width = bitmap.getWidth();
        height = bitmap.getHeight();
        bytesPerRow = (width + 7) / 8;
        raster = new byte[bytesPerRow * height];

        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (isBlack(row[x])) {
                    raster[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
    }

    /**
     * Returns the GS v 0 command that prints the bitmap given to init at normal size: GS v 0 0,
     * the width in bytes and the height in dots (each low byte first), then the raster rows.
     */
    public synchronized byte[] printDraw() {
        byte[] command = new byte[8 + raster.length];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) (bytesPerRow & 0xFF);
        command[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) ((height >> 8) & 0xFF);
        System.arraycopy(raster, 0, command, 8, raster.length);
        return command;
    }

    private static boolean isBlack(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }
}
