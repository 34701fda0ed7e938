/*
 * The stroke under the finger lives in trazo and is drawn live over the bitmap in onDraw. When the
 * finger lifts, it is painted into the bitmap through lienzo and trazo is reset. The bitmap is
 * normally made in onSizeChanged. asegurarBitmap creates it on demand if a stroke ends, or
 * getBitmap is called, before any size is known.
 */
package siam.sigaind.com.siiam.General;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: each touch stroke is drawn as a path onto a white Bitmap the size of the view.
 * getBitmap hands back a copy of what has been drawn, and ClearCanvas wipes it.
 */
public class CaptureBitmapView extends View {

    /**
     * Minimum movement on either axis, in view pixels, before a new segment is added. Smaller
     * moves are ignored, which smooths out finger jitter.
     */
    private static final float TOLERANCIA_TOQUE = 4f;

    /**
     * bitmap and lienzo are always replaced together, so lienzo draws into the current bitmap.
     */
    private Bitmap bitmap;
    private Canvas lienzo;
    private final Path trazo = new Path();
    private final Paint pintura = new Paint();
    private final Paint pinturaBitmap = new Paint(Paint.DITHER_FLAG);
    /**
     * The last point accepted by moverTrazo, not simply the last touch point.
     */
    private float ultimoX, ultimoY;

    public CaptureBitmapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pintura.setAntiAlias(true);
        pintura.setDither(true);
        pintura.setColor(Color.BLACK);
        pintura.setStyle(Paint.Style.STROKE);
        pintura.setStrokeJoin(Paint.Join.ROUND);
        pintura.setStrokeCap(Paint.Cap.ROUND);
        pintura.setStrokeWidth(4f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size, such as a hidden view, keeps the old bitmap; Bitmap.createBitmap rejects
        // zero dimensions.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap nuevo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas nuevoLienzo = new Canvas(nuevo);
        nuevoLienzo.drawColor(Color.WHITE);
        // Keeps what was already drawn when the view is resized.
        if (bitmap != null) {
            // The old drawing is placed at the top-left corner. Any part outside the new size is
            // cropped.
            nuevoLienzo.drawBitmap(bitmap, 0, 0, pinturaBitmap);
        }
        bitmap = nuevo;
        lienzo = nuevoLienzo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, pinturaBitmap);
        }
        canvas.drawPath(trazo, pintura);
    }

    private void asegurarBitmap() {
        if (bitmap == null) {
            // Uses at least 1×1 so creation cannot fail before layout. A later onSizeChanged
            // copies this small bitmap into the full-size one.
            onSizeChanged(Math.max(getWidth(), 1), Math.max(getHeight(), 1), 0, 0);
        }
    }

    private void inicioTrazo(float x, float y) {
        trazo.reset();
        trazo.moveTo(x, y);
        ultimoX = x;
        ultimoY = y;
    }

    private void moverTrazo(float x, float y) {
        float dx = Math.abs(x - ultimoX);
        float dy = Math.abs(y - ultimoY);
        if (dx >= TOLERANCIA_TOQUE || dy >= TOLERANCIA_TOQUE) {
            // Curves toward the midpoint, using the previous point as the control point. For
            // example, from (10,10) to (20,14), dx = 10 passes the tolerance and the curve ends at
            // (15,12).
            trazo.quadTo(ultimoX, ultimoY, (x + ultimoX) / 2, (y + ultimoY) / 2);
            ultimoX = x;
            ultimoY = y;
        }
    }

    private void finTrazo() {
        // The curves stop at midpoints, so this line closes the stroke at the last accepted point
        // before it is painted into the bitmap.
        trazo.lineTo(ultimoX, ultimoY);
        asegurarBitmap();
        lienzo.drawPath(trazo, pintura);
        trazo.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                inicioTrazo(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moverTrazo(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                finTrazo();
                invalidate();
                break;
            default:
                break;
        }
        // Returning true keeps the MOVE and UP events coming after DOWN.
        return true;
    }

    /**
     * A copy of the drawing, white where nothing was drawn; a stroke still under the finger is
     * included.
     */
    public Bitmap getBitmap() {
        asegurarBitmap();
        // A mutable copy, so changes the caller makes do not reach the pad.
        Bitmap copia = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!trazo.isEmpty()) {
            new Canvas(copia).drawPath(trazo, pintura);
        }
        return copia;
    }

    /**
     * Paints the existing bitmap white and keeps its size; there is nothing to paint before the
     * first bitmap exists.
     */
    public void ClearCanvas() {
        trazo.reset();
        if (lienzo != null) {
            lienzo.drawColor(Color.WHITE);
        }
        invalidate();
    }
}
