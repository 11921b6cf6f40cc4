package com.dranerel.busanlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.OpenDataServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host part, not a test (start.sh runs it through Surefire): it starts the
 * stand-in server, launches one of the app's activities under Robolectric the way Android
 * launches it (MainActivity unless -Dstart.activity names another), lets its loading finish and
 * saves a PNG of what the screen shows under target/screenshots, printing its path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        OpenDataServer.start();

        String name = System.getProperty("start.activity", "MainActivity");
        Class<? extends Activity> activityClass =
                Class.forName("com.dranerel.busanlife." + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);

        // The screens load on a thread started in onCreate that touches their views, so they
        // are shown only once that loading is over.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).create();
        waitForLoading(controller.get());
        controller.start().resume().visible();
        waitForLoading(controller.get());

        View root = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + name + " saved to " + file.getAbsolutePath());
        OpenDataServer.stop();
    }

    private static void waitForLoading(Activity activity) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 15000) {
            shadowOf(Looper.getMainLooper()).idle();
            View loading = activity.findViewById(R.id.ll_loading);
            if (System.currentTimeMillis() - start > 1000 && (loading == null || loading.getVisibility() != View.VISIBLE)) {
                return;
            }
            Thread.sleep(50);
        }
    }
}
