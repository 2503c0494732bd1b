package com.app.birthdaysongwithname;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The start: `mvn test -Dtest=Launch` opens StartActivity in its host, Robolectric, with the song
 * server stand-in running, prints the buttons' labels and writes the screen to
 * target/start-screen.png. Kept out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * The server is started before the activity, so whatever StartActivity fetches at start can
     * reach it.
     */
    @Test
    public void start() throws Exception {
        System.out.println("Song server: " + TestHost.startSongServer());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        printButtons(content);

        View screen = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its width and height are the screen size and the
        // bitmap is drawn at that size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start-screen.png");
    }

    /**
     * Searches depth first and prints buttons in layout order; a Button's own children are not
     * searched.
     */
    private static void printButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                System.out.println("Button: " + ((Button) child).getText());
            } else if (child instanceof ViewGroup) {
                printButtons((ViewGroup) child);
            }
        }
    }
}
