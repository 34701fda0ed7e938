// A stand-in for the dm7 barcode scanner view (me.dm7.barcodescanner:zxing), which is not on the class path:
// only the members the app calls; the camera preview is decoded with ZXing core.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ZXingScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public static final List<BarcodeFormat> ALL_FORMATS = new ArrayList<>(Arrays.asList(BarcodeFormat.values()));

    private final SurfaceView surface;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private Camera camera;
    private boolean flash;
    private boolean autoFocus = true;

    /**
     * Only a camera surface is added here; the dm7 view also lays a viewfinder overlay over the
     * preview.
     */
    public ZXingScannerView(Context context) {
        super(context);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
        setFormats(ALL_FORMATS);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    public void startCamera(int cameraId) {
        stopCamera();
        try {
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) return;
        applyParameters();
        try {
            camera.setPreviewDisplay(surface.getHolder());
        } catch (Exception ignored) {
        }
        camera.startPreview();
        camera.setOneShotPreviewCallback(this);
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void resumeCameraPreview(ResultHandler handler) {
        resultHandler = handler;
        if (camera != null) {
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
        applyParameters();
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        applyParameters();
    }

    private void applyParameters() {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            List<String> flashModes = p.getSupportedFlashModes();
            String flashMode = flash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes != null && flashModes.contains(flashMode)) p.setFlashMode(flashMode);
            List<String> focusModes = p.getSupportedFocusModes();
            String focusMode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
            if (focusModes != null && focusModes.contains(focusMode)) p.setFocusMode(focusMode);
            camera.setParameters(p);
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (data == null || cam == null || resultHandler == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        Result result = null;
        try {
            // Decodes the whole frame as the camera delivers it, whereas the dm7 view crops to its
            // viewfinder's framing rectangle and rotates the data for portrait screens.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException ignored) {
        } finally {
            reader.reset();
        }
        if (result != null) {
            final Result found = result;
            final ResultHandler handler = resultHandler;
            resultHandler = null;
            cam.stopPreview();
            main.post(() -> handler.handleResult(found));
        } else {
            cam.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                camera.setOneShotPreviewCallback(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Empty here, while the dm7 preview stops the camera preview when the surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
