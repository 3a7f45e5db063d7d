package com.velrivo.heysphere.velrivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the backend stand-in, points the app's server setting at it, starts the
 * manifest's launcher activity (Robolectric has created the manifest's application) and follows every screen
 * the app opens; prints each screen's class and the texts it shows and writes a PNG of it into target/start/.
 * Not a test (its name is outside surefire's default includes); it runs only when named:
 *   mvn -B test -Dtest=AppStart   [-Dstart.wait=SECONDS a screen may take to open the next, default 30]
 *   [-Dstart.dir=DIR for the PNGs, default target/start]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + server.url() + ", application: " + app().getClass().getName());
        Intent next = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        long wait = Long.getLong("start.wait", 30) * 1000;
        for (int n = 1; next != null && n <= 10; n++) {
            Activity screen = launch(next);
            next = poll(() -> shadowOf(app()).getNextStartedActivity(), 2000);
            System.out.println("== screen " + n + ": " + screen.getClass().getName());
            for (String text : texts(screen)) System.out.println("   \"" + text + "\"");
            String name = n + "-" + screen.getClass().getSimpleName() + ".png";
            png(screen, new File(System.getProperty("start.dir", "target/start"), name));
            if (next == null) next = poll(() -> shadowOf(app()).getNextStartedActivity(), wait);
        }
        System.out.println("(no other screen opened in " + wait / 1000 + " s)");
    }

    private static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   PNG: " + file.getAbsolutePath());
    }
}
