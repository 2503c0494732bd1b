package com.app.birthdaysongwithname.birth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.app.birthdaysongwithname.R;
import com.app.birthdaysongwithname.StartActivity;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Full-screen preview of the file named by the "url" extra, with play/pause, a progress bar with
 * time labels, and sharing through a FileProvider.
 */
public final class PreviewActivity extends Activity {

    public ImageView back;
    public Context cont;
    public ImageView play_pause;
    public IndicatorSeekBar player_seek;
    public VideoView mVideoview;
    private LinearLayout center_lay;
    private TextView end_time;
    private LinearLayout play_lay;
    private Bitmap frame;
    private String path;
    private RelativeLayout unt;
    private TextView start_time;
    private ImageView whatsapp;
    private ImageView share;
    private TextView title;
    private Handler handler = new Handler();
    // Refreshes the seek bar and time labels while the video plays.
    private Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            updateProgress();
        }
    };

    public final VideoView getVideoView() {
        return mVideoview;
    }

    public final String getPath() {
        return path;
    }

    public final ImageView getPlayPauseButton() {
        return play_pause;
    }

    public final IndicatorSeekBar getPlayerSeek() {
        return player_seek;
    }


    public final void bindViews() {
        mVideoview = this.findViewById(R.id.bg_video);
        back = this.findViewById(R.id.back);
        title = this.findViewById(R.id.title);
        unt = this.findViewById(R.id.unt);
        center_lay = this.findViewById(R.id.center_lay);
        play_lay = this.findViewById(R.id.play_lay);
        start_time = this.findViewById(R.id.start_time);
        end_time = this.findViewById(R.id.end_time);
        play_pause = this.findViewById(R.id.play_pause);
        player_seek = this.findViewById(R.id.player_seek);
        whatsapp = this.findViewById(R.id.ivWhatsapp);
        share = this.findViewById(R.id.ivShare);
    }

    /**
     * Reschedules itself every 10 ms through the handler, so one call from onCreate keeps the
     * labels and seek bar refreshing for the activity's whole life, even while paused.
     */
    public final void updateProgress() {
        String timeFormat = "%02d:%02d";
        // Max is reset on each tick because getDuration can read as unknown before the video is
        // prepared.
        this.player_seek.setMax(this.mVideoview.getDuration());

        long minutes = TimeUnit.MILLISECONDS.toMinutes(this.mVideoview.getCurrentPosition());
        // Seconds within the current minute: total seconds minus whole minutes. For 75,000 ms that
        // is 75 - 60 = 15, shown as "01:15".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(this.mVideoview.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.mVideoview.getCurrentPosition()));
        this.start_time.setText(String.format(timeFormat, minutes, seconds));

        // Duration uses the same minutes:seconds split, so anything of 100 minutes or more shows
        // three minute digits.
        minutes = TimeUnit.MILLISECONDS.toMinutes(this.mVideoview.getDuration());
        seconds = TimeUnit.MILLISECONDS.toSeconds(this.mVideoview.getDuration()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.mVideoview.getDuration()));
        this.end_time.setText(String.format(timeFormat, minutes, seconds));
        this.player_seek.setProgress((float) this.mVideoview.getCurrentPosition());
        // onDestroy removes this callback, which ends the loop.
        this.handler.postDelayed(this.progressUpdater, 10L);
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before finishing so audio does not continue while StartActivity
        // opens.
        mVideoview.stopPlayback();
        Intent intent = new Intent(PreviewActivity.this, StartActivity.class);
        finish();
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_preview);
        // Hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.cont = this;
        this.bindViews();
        // The preview container is sized to 1080x931 design units scaled to screen width, and gets
        // LinearLayout params, so its parent must be a LinearLayout.
        LayoutScaler.scaleView(this.cont, this.findViewById(R.id.laymaro), 1080, 931);
        path = getIntent().getStringExtra("url");
        // Without the extra the static default path is used; if that is also null, setVideoPath
        // and the share buttons get no file.
        if (path == null)
            path = LayoutScaler.defaultPath;
        mVideoview.setVideoPath(path);
        mVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public final void onCompletion(MediaPlayer it) {
                // On completion the button goes back to "play" and the bar to zero; the next tap
                // on play restarts.
                play_pause.setImageResource(R.drawable.ic_play);
                player_seek.setProgress(0.0F);
            }
        });
        mVideoview.start();
        updateProgress();

        back.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                onBackPressed();
            }
        });

        play_pause.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                // Clears the still frame set in onPause so it no longer covers the video.
                mVideoview.setBackgroundDrawable(null);
                if (mVideoview.isPlaying()) {
                    getVideoView().pause();
                    getPlayPauseButton().setImageResource(R.drawable.ic_play);
                } else {
                    getVideoView().start();
                    getPlayPauseButton().setImageResource(R.drawable.ic_pause);
                }

            }
        });

        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // The time is in microseconds, so 1000 is the 1 ms mark. On failure frame stays null
            // and onPause sets an empty background.
            frame = retriever.getFrameAtTime(1000);
            retriever.release();
        } catch (Exception e) {
            e.toString();
        }

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("audio/*");
                // The authority must match the FileProvider declared in the manifest, and the file
                // must lie under one of its paths, or getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(PreviewActivity.this, "com.app.birthdaysongwithname", new File(getPath()));
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Only WhatsApp is targeted; if it is not installed the chooser has no target to
                // list.
                share.setPackage("com.whatsapp");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Video!"));
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("audio/*");
                Uri fileUri = FileProvider.getUriForFile(PreviewActivity.this, "com.app.birthdaysongwithname", new File(getPath()));
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                startActivity(Intent.createChooser(share, "Share mVideoview"));
            }
        });
    }

    @Override
    public void onPause() {
        mVideoview.pause();
        // Shows the saved frame as background, since a paused VideoView can render black when the
        // activity returns.
        mVideoview.setBackgroundDrawable(new BitmapDrawable(frame));
        play_pause.setImageResource(R.drawable.ic_play);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

}
