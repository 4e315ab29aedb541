/*
 * Starts the local server, launches the package's launcher activity and drains the main looper for
 * a while. It then reads the toolbar title, the status list counts and the visible texts under
 * rlTop, and renders the decor view into a PNG. Run nests inside Launch to carry the runner and
 * graphics annotations.
 */
package com.landebex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landebex.farmanemaulaali.activity.MainActivity;
import com.landebex.hazratali.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the launcher activity under Robolectric, the app's host here, with the server
 * stand-in running. Prints what the screen shows and writes target/start.png.
 * Run with: mvn -q test -Dtest='Launch$Run'
 */
public class Launch {

    /**
     * Native graphics mode makes decor.draw put real pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            // Runs before the activity is created, so Apis.BASE_URL already points at the local
            // server when the activity starts.
            TestHost.startServer();
            System.out.println("Server stand-in at " + com.landebex.farmanemaulaali.utility.Apis.BASE_URL);
            // Resolves the launcher intent from the manifest; the cast below expects that activity
            // to be MainActivity.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            MainActivity activity = TestHost.launch(launcher).get();
            // Forty rounds of draining the main looper, each followed by a 100 ms sleep, give
            // background work about 4 s to post its results before the screen is read.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            View decor = activity.getWindow().getDecorView();
            System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
            RecyclerView list = activity.findViewById(R.id.rvStatus);
            // A missing list prints 0 for both counts. getItemCount is the adapter's total, while
            // getChildCount counts only the rows laid out.
            System.out.println("List rows: " + (list == null ? 0 : list.getAdapter().getItemCount())
                    + " (" + (list == null ? 0 : list.getChildCount()) + " on screen)");
            printTexts(activity.findViewById(R.id.rlTop));
            // Sized to the decor view after layout; createBitmap throws on a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window written to target/start.png");
            // Clears Firebase state for later tests in the same JVM; it is reached only when every
            // step above succeeds.
            TestHost.tearDown();
        }

        /**
         * Walks the tree depth first and prints each non-empty TextView's text; a view that is not
         * VISIBLE stops the walk for its whole subtree.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("Text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
