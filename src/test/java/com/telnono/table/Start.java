/*
 * Renders the main menu without a device: the window's decor view is drawn at its own size onto a
 * bitmap, which is saved as a PNG. Reusing ScreensTest.follow makes this fail if Saver starts any
 * screen other than MainAct.
 */
package com.telnono.table;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's part of a start (README): launches Saver as Android would, follows and resumes the
 * screen it opens, and saves what that screen shows to target/screen.png. Not a test; the build
 * leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        Activity launcher = Robolectric.buildActivity(Saver.class).setup().get();
        Activity screen = ScreensTest.follow(launcher, MainAct.class).get();

        View decor = screen.getWindow().getDecorView();
        // A zero width or height, as for a window never laid out, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws; PNG is lossless, so
        // the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
