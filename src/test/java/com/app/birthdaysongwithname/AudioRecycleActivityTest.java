/*
 * Runs AudioRecycleActivity under Robolectric on two copied sample songs. It checks the row order
 * and that play opens PreviewActivity with the file's path. It also checks that declining the
 * delete dialog keeps the file, and that confirming removes it from disk and from the adapter with
 * a toast.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.birth.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AudioRecycleActivityTest {

    @Test
    public void listsPlaysAndDeletesAfterYes() throws Exception {
        // Building StartActivity first creates the audio folder, so the copies below have a parent
        // directory to land in.
        File folder = AudioRecycleActivity.audioFolder(Robolectric.buildActivity(StartActivity.class).setup().get());
        for (String name : new String[]{"Anna.mp3", "Ben.mp3"}) {
            Files.copy(new File("stubs/song-server/songs", name).toPath(), new File(folder, name).toPath());
        }
        // The activity is built after the copies because it reads the folder only in onCreate.
        AudioRecycleActivity activity = Robolectric.buildActivity(AudioRecycleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.audio_list);
        assertEquals(2, list.getChildCount());
        // Row 1 is Ben.mp3 because the names are sorted, which puts Anna.mp3 at row 0.
        assertEquals("Ben.mp3", ((TextView) list.getChildAt(1).findViewById(R.id.audio_name)).getText().toString());

        list.getChildAt(1).findViewById(R.id.play).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(new File(folder, "Ben.mp3").getPath(), player.getStringExtra("url"));

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete this song?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(new File(folder, "Anna.mp3").exists());

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work queued by the positive button run before the file
        // and adapter are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(folder, "Anna.mp3").exists());
        // Only Ben.mp3 is left on disk, and the adapter count drops from 2 to 1.
        assertArrayEquals(new String[]{"Ben.mp3"}, folder.list());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Your Creation Deleted Successfully...", ShadowToast.getTextOfLatestToast());
    }
}
