/*
 * Tests the name-song screens against the local HTTP song server started by TestHost. A valid name
 * downloads the matching MP3 into the audio folder and opens PreviewActivity on it, and invalid
 * names give their own toasts. The player toggles play state, shows the duration and shares the
 * file. Downloads run on other threads, so the tests poll with TestHost.waitFor while it idles the
 * main looper.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.birthdaysongwithname.birth.EnterName;
import com.app.birthdaysongwithname.birth.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongWithNameTest {

    /**
     * Each call builds a fresh EnterName, types the name and presses next. Later checks therefore
     * see only the latest toast or the returned activity's state.
     */
    private EnterName typeAndNext(String name) {
        EnterName activity = Robolectric.buildActivity(EnterName.class).setup().get();
        ((EditText) activity.findViewById(R.id.enter_name)).setText(name);
        activity.findViewById(R.id.next).performClick();
        return activity;
    }

    @Test
    public void savesTheSongAndOpensThePlayerOnIt() throws Exception {
        TestHost.startSongServer();
        // Setting up StartActivity first creates the app's folders, which StartActivityTest
        // asserts, so the audio folder exists for the download.
        Robolectric.buildActivity(StartActivity.class).setup();
        final EnterName activity = typeAndNext("anna");
        // EnterName finishing marks that the download completed and the player was started.
        TestHost.waitFor(() -> activity.isFinishing());

        // The typed "anna" is saved as "Anna.mp3", and its bytes must equal the server's copy
        // exactly.
        File song = new File(AudioRecycleActivity.audioFolder(activity), "Anna.mp3");
        assertArrayEquals(Files.readAllBytes(new File("stubs/song-server/songs/Anna.mp3").toPath()), Files.readAllBytes(song.toPath()));
        Intent player = shadowOf(activity).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, player).setup().get();
        assertEquals(song.getAbsolutePath(), shadowOf(preview.getVideoView()).getVideoPath());
    }

    @Test
    public void badNamesGiveTheirToasts() throws Exception {
        TestHost.startSongServer();
        typeAndNext("");
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        // A name with a space inside it gets its own toast.
        typeAndNext("an na");
        assertEquals("Please Remove Space between name", ShadowToast.getTextOfLatestToast());
        final EnterName unknown = typeAndNext("zzz");
        // This toast comes only after the server answers, so it is awaited, and the activity stays
        // open for another name.
        TestHost.waitFor(() -> "Please try another name for Creating Birthday Song".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void playerTogglesShowsTimesAndShares() throws Exception {
        TestHost.forgetFileProviderRoots();
        // StartActivity here only supplies a context and creates the folder. The song is copied in
        // directly, so no server is needed.
        File song = new File(AudioRecycleActivity.audioFolder(Robolectric.buildActivity(StartActivity.class).setup().get()), "Ben.mp3");
        Files.copy(new File("stubs/song-server/songs/Ben.mp3").toPath(), song.toPath());
        ActivityController<PreviewActivity> player = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("url", song.getAbsolutePath())).setup();
        PreviewActivity preview = player.get();
        ShadowVideoView video = shadowOf(preview.getVideoView());
        // Worked example: 75000 ms is 1 min 15 s, which end_time shows as "01:15" once 20 ms of
        // posted updates run.
        video.setDuration(75000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("01:15", ((TextView) preview.findViewById(R.id.end_time)).getText().toString());

        ImageView playPause = preview.getPlayPauseButton();
        playPause.performClick();
        // The first click pauses and shows ic_play, and the second resumes and shows ic_pause.
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertSame(preview.getDrawable(R.drawable.ic_play).getConstantState(), playPause.getDrawable().getConstantState());
        playPause.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertSame(preview.getDrawable(R.drawable.ic_pause).getConstantState(), playPause.getDrawable().getConstantState());

        preview.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The folder names' spaces appear as %20, under the files root of the app's authority.
        assertEquals("content://com.app.birthdaysongwithname/files/Birthday%20Song%20With%20Name/Audio/Ben.mp3", uri.toString());
        preview.findViewById(R.id.ivWhatsapp).performClick();
        share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // This button targets a fixed app package and passes the same stream URI.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Once the player is gone its times are no longer refreshed.
        player.pause().stop().destroy();
        // After destroy, the duration changes to 135000 (02:15), yet the text stays "01:15"
        // because refreshing has stopped.
        video.setDuration(135000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("01:15", ((TextView) preview.findViewById(R.id.end_time)).getText().toString());
    }
}
