/*
 * Clicks each bottom-bar tab in turn and drains the looper so the page swap finishes. It then
 * draws the window's decor view into a bitmap and writes it under the matching name. The tabs
 * array and the names array are parallel: entry i pairs a tab id with its file name.
 */
package flc.ast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import czqf.hhhjj.hdios.R;

/**
 * Starts the app under Robolectric from its launcher intent, as Android would, and saves a PNG of
 * each of its three pages into target/screens. Run by the README's start command; real pixels
 * use Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        File dir = new File("target/screens");
        // The result is ignored because the folder may already exist from an earlier run.
        dir.mkdirs();
        int[] tabs = {R.id.tvTemplate, R.id.tvCamera, R.id.tvCreate};
        String[] names = {"templates", "camera", "create"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Without this the fragment transaction started by the click has not run, and the old
            // page would be drawn.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View root = home.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, names[i] + ".png"))) {
                // PNG is lossless, so the quality argument has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
