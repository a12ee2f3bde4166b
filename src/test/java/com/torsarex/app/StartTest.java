/*
 * Checks that the running application is GentlemanApplication and that MainActivity builds with
 * one tab view per pager page. The test then waits out the start-up requests with settle(), draws
 * the decor view under native graphics and writes it as a PNG. The picture is taken only after
 * settle(), so it shows the screen after the start-up answers arrived.
 */
package com.torsarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A0: the app starts (Application, launcher with its tabs) against the replacement server. Also the
 * start command: it leaves a picture of the first screen in target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GentlemanApplication);
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        LinearLayout tabs = main.findViewById(R.id.linTabs);
        // Every pager page must have exactly one child in the tab row: five pages need five tab
        // views.
        assertEquals(pager.getAdapter().getCount(), tabs.getChildCount());
        settle();

        View root = main.getWindow().getDecorView();
        // Sized from the laid-out decor view; the NATIVE graphics mode makes draw() paint real
        // pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and target/ must already exist or opening
        // the stream throws.
        File out = new File("target/main-screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // Checks only that bytes were written, not what the picture shows.
        assertTrue(out.length() > 0);
    }
}
