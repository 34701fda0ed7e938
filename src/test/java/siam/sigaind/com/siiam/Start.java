/*
 * Launches the app's launcher activity under Robolectric, prints the visible texts of its screen
 * and draws its window into a PNG. start() finds the launcher from the package manager, takes the
 * activity through setup and visibility, then measures, lays out and draws the decor view at 1080
 * by 1920 pixels. printTexts walks the view tree depth-first from that root. Measure and layout
 * have to come before draw, or the views keep zero size and the bitmap stays empty.
 */
package siam.sigaind.com.siiam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the launcher activity named in the manifest under Robolectric,
 * prints the texts on its screen and writes a PNG of its window to target/start.png.
 * Kept out of the normal test run; run it with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage gives the intent of the activity the manifest marks as
        // launcher; with none it returns null and the next statement throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException when the component is not an Activity, and it gives
        // buildActivity a typed class.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume; visible() attaches the window so the
        // decor view holds the content.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        System.out.println("== " + launcher.getName() + ": " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // EXACTLY specs force the root to the same 1080 by 1920 size as the bitmap below, whatever
        // size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so target/ has to exist or
        // FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint: an empty field with hint "Usuario" prints as "[Usuario]", and a
            // field with neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println(view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so the printout follows the layout's order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
