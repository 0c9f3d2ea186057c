/*
 * Drives the app from its launcher screen to whatever screen the splash opens, all inside
 * Robolectric. The stub server starts before the splash activity is built. A polling loop then
 * waits until a start intent is recorded, and that intent is used to build the next activity. Its
 * decor view is handed to the two static helpers, which print its visible texts and render it to a
 * PNG.
 */
package in.co.veldezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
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

import stubserver.StubServer;

/**
 * The start command (README): starts the stub server and the manifest's launcher activity, lets the
 * app run by its own code until it opens its next screen, then prints that screen's activity and
 * visible texts and saves a picture of it as target/start-screen.png.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        com.lanbefen.AppTestSupport.deliverRepliesOnMainLooper();
        StubServer.start();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Polls for at most 100 rounds of 100 ms (10 s). The real sleep lets other threads
        // progress, and idle() runs what is queued on the main looper. getNextStartedActivity
        // removes and returns the oldest recorded start, so the loop stops at the first screen
        // opened.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the launcher opened no screen");
        }
        // The intent must name an explicit component whose class extends Activity, or asSubclass
        // throws a ClassCastException.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the captured intent keeps its extras for the new screen, and setup() takes
        // it through create, start and resume.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen reached: " + screen.getName() + " (from " + splash.getClass().getSimpleName() + ")");
        printTexts(root);
        System.out.println("Picture: " + save(root, new File("target/start-screen.png")).getPath());
    }

    /**
     * Walks the tree depth first, each parent before its children. A view that is not VISIBLE ends
     * the walk for its whole subtree, so texts inside a GONE layout are not printed.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint: an empty field with hint Password prints [Password], and a view
            // with neither is skipped.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Lays the tree out at exactly 1080 by 1920 pixels whatever the emulated display is, then
     * draws it into a bitmap of that size. Real pixels come out only because the class runs in
     * native graphics mode.
     */
    static File save(View root, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
