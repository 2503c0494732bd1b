/*
 * Drives CreateSongActivity against a local song server started by TestHost. A first request
 * downloads and saves the song, then opens PreviewActivity, and a repeat opens the player at once.
 * A download that is cut short leaves no file. An unknown name shows a not-found toast, and an
 * empty or non-letter name is refused.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.app.birthdaysongwithname.birth.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CreateSongActivityTest {

    /**
     * Builds a fresh activity, types the name and taps create; callers wait for background work
     * where the test needs it.
     */
    private CreateSongActivity typeAndCreate(String name) {
        CreateSongActivity activity = Robolectric.buildActivity(CreateSongActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        activity.findViewById(R.id.tvCreate).performClick();
        return activity;
    }

    @Test
    public void downloadsOnceThenPlaysTheSavedSong() throws Exception {
        TestHost.startSongServer();
        // Songs are saved under the external storage root with the name capitalised, so typing
        // "anna" yields Anna.mp3.
        File song = new File(Environment.getExternalStorageDirectory(), "Birthday Song With Name/Birthday Song/Anna.mp3");

        final CreateSongActivity first = typeAndCreate("anna");
        // Finishing marks the end of the download, after which the saved file and the player
        // intent are checked.
        TestHost.waitFor(() -> first.isFinishing());
        // The saved bytes must match the server's copy exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/song-server/songs/Anna.mp3").toPath()), Files.readAllBytes(song.toPath()));
        assertEquals("100 %", first.progressText.getText().toString());
        Intent player = shadowOf(first).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(song.getAbsolutePath(), player.getStringExtra("url"));

        // Already saved: the player opens at once, with no look-up.
        CreateSongActivity second = typeAndCreate("anna");
        // The intent is present right after the click, so no wait is needed.
        assertNotNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void brokenDownloadKeepsNoFileAndOpensNoPlayer() throws Exception {
        String songServer = TestHost.startSongServer();
        // A server that announces a whole song, sends a little of it and resets the connection.
        ServerSocket broken = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (true) {
                try (Socket socket = broken.accept()) {
                    socket.getInputStream().read(new byte[8192]);
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes());
                    socket.getOutputStream().write(new byte[2048]);
                    // Linger on with a timeout of 0 makes close send a reset instead of a normal
                    // end. The client therefore sees a broken stream after 2048 of the 100000
                    // announced bytes.
                    socket.setSoLinger(true, 0);
                } catch (IOException closed) {
                    return;
                }
            }
        }).start();
        final CreateSongActivity activity;
        try {
            // The look-up still reaches the song server; the download goes to the broken one.
            activity = typeAndCreate("ben");
            System.setProperty("song.server", "http://127.0.0.1:" + broken.getLocalPort() + "/");
            TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || activity.isFinishing());
        } finally {
            // Restoring the property and closing the socket in finally keeps later tests on the
            // real server even if the wait fails.
            System.setProperty("song.server", songServer);
            broken.close();
        }
        assertEquals("Song download failed, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Birthday Song With Name/Birthday Song/Ben.mp3").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownNameShowsNotFound() throws Exception {
        TestHost.startSongServer();
        CreateSongActivity activity = typeAndCreate("zzz");
        TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Name not Found Please try another name...", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Birthday Song With Name/Birthday Song/Zzz.mp3").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyOrNonLetterNameIsRejected() {
        // Both an empty name and one containing a digit are rejected at once, so the toast is
        // checked without waiting.
        for (String name : new String[]{"", "ann4"}) {
            CreateSongActivity activity = typeAndCreate(name);
            assertEquals("Plese Enter Valid Name", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
