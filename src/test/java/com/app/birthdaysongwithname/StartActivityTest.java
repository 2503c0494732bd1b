/*
 * Checks that each of StartActivity's seven buttons starts its own screen, and that setting up the
 * activity leaves the creations and audio folders in place.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.app.birthdaysongwithname.Message.BdayMessageActivity;
import com.app.birthdaysongwithname.Status.BdayStatusActivity;
import com.app.birthdaysongwithname.birth.EnterName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void eachButtonOpensItsScreenAndFoldersExist() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // ids and screens are parallel arrays: the button at index i must open screens[i], so both
        // need the same length and order.
        int[] ids = {R.id.btn_create_song, R.id.btn_song_with_name, R.id.btn_my_songs, R.id.btn_photo_frame,
                R.id.btn_gif, R.id.btn_wishes, R.id.btn_messages};
        Class[] screens = {CreateSongActivity.class, EnterName.class, AudioRecycleActivity.class,
                SelectActivity.class, GifActivity.class, BdayStatusActivity.class, BdayMessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            start.findViewById(ids[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // one its own click started.
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The folders must exist after setup and the clicks, without the test making them.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Birthday Song With Name/Birthday Song").isDirectory());
        assertTrue(AudioRecycleActivity.audioFolder(start).isDirectory());
    }
}
