// Stand-in for the QRGenerator library's QRGEncoder, which can't be had here (it is published only outside the reachable registries); it draws with ZXing core.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a square QR code bitmap, black on white.
 */
public class QRGEncoder {

    /**
     * The only content type this stand-in encodes: plain text, taken as given.
     */
    private static final String TEXT_TYPE = "TEXT_TYPE";

    private final String contents;
    private final int dimension;

    /**
     * @param data      Text to encode
     * @param bundle    Extra data of the other content types; unused for text
     * @param type      Content type; only "TEXT_TYPE" is supported
     * @param dimension Width and height of the bitmap in pixels
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        if (!TEXT_TYPE.equals(type)) {
            throw new IllegalArgumentException("Unsupported content type: " + type);
        }
        this.contents = data;
        this.dimension = dimension;
    }

    /**
     * Returns the QR code, or null when the text cannot be encoded (for example when it is too
     * long for a QR code).
     */
    public Bitmap getBitmap() {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
