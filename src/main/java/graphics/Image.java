package graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * An image to print, taken from an Android bitmap.
 */
public class Image {

    private final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * Scales the image to width x height (a size of 0 or less keeps the image's own) and returns
     * it as one bit a pixel, rows packed from the most significant bit and padded to whole bytes,
     * 1 for a black dot. A pixel prints black when it is mostly opaque and darker than mid grey.
     */
    public byte[] toMonochrome(int width, int height) {
        int w = width > 0 ? width : bitmap.getWidth();
        int h = height > 0 ? height : bitmap.getHeight();
        Bitmap source = (w == bitmap.getWidth() && h == bitmap.getHeight())
                ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, false);

        int bytesPerRow = (w + 7) / 8;
        byte[] result = new byte[bytesPerRow * h];
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            source.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                if (isBlack(row[x])) {
                    result[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return result;
    }

    private static boolean isBlack(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }
}
