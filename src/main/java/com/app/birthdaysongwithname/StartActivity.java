package com.app.birthdaysongwithname;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.birthdaysongwithname.Message.BdayMessageActivity;
import com.app.birthdaysongwithname.Status.BdayStatusActivity;
import com.app.birthdaysongwithname.birth.EnterName;

import java.io.File;

/**
 * The launcher: one button for each feature screen. Every other screen's back leads here.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Button ids and the screens they open, index for index.
     */
    static final int[] buttonIds = {R.id.btn_create_song, R.id.btn_song_with_name, R.id.btn_my_songs,
            R.id.btn_photo_frame, R.id.btn_gif, R.id.btn_wishes, R.id.btn_messages};
    /**
     * This must stay the same length and order as buttonIds. If screens is shorter, the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    static final Class[] screens = {CreateSongActivity.class, EnterName.class, AudioRecycleActivity.class,
            SelectActivity.class, GifActivity.class, BdayStatusActivity.class, BdayMessageActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The folders the screens write into: songs and photo creations, and EnterName's songs.
        new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + File.separator +
                getString(R.string.bdaysong)).mkdirs();
        // mkdirs() returns false when the folder already exists. The result is ignored, so later
        // launches do no harm.
        AudioRecycleActivity.audioFolder(this).mkdirs();

        for (int i = 0; i < buttonIds.length; i++) {
            // The anonymous listener needs a final copy, so each button keeps its own screen and
            // not the loop's last one.
            final Class screen = screens[i];
            findViewById(buttonIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(StartActivity.this, screen));
                }
            });
        }
    }
}
