/*
 * Plays one media file full screen and keeps its controls in step with playback. onCreate resolves
 * the path from the "url" extra or the shared LayoutScaler.defaultPath, starts playback and starts
 * a progress loop in which updateProgress reposts itself on the handler until onDestroy removes
 * it. The play/pause button, the completion listener and onPause all switch the button icon.
 * onPause covers the paused video with a frame grabbed once at startup. Both share buttons send
 * the same path as a FileProvider URI.
 */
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
    public Context context;
    public ImageView playPauseButton;
    public IndicatorSeekBar playerSeek;
    public VideoView videoView;
    private LinearLayout centerLayout;
    private TextView endTimeText;
    private LinearLayout playLayout;
    private Bitmap frame;
    private String path;
    private RelativeLayout unt;
    private TextView startTimeText;
    private ImageView whatsapp;
    private ImageView share;
    private TextView title;
    /**
     * Built with the activity on the main thread, so posted runnables may touch the views
     * directly.
     */
    private Handler handler = new Handler();
    // Refreshes the seek bar and time labels while the video plays.
    private Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            updateProgress();
        }
    };

    public final VideoView getVideoView() {
        return videoView;
    }

    public final String getPath() {
        return path;
    }

    public final ImageView getPlayPauseButton() {
        return playPauseButton;
    }

    public final IndicatorSeekBar getPlayerSeek() {
        return playerSeek;
    }


    public final void bindViews() {
        videoView = this.findViewById(R.id.bg_video);
        back = this.findViewById(R.id.back);
        title = this.findViewById(R.id.title);
        unt = this.findViewById(R.id.unt);
        centerLayout = this.findViewById(R.id.center_lay);
        playLayout = this.findViewById(R.id.play_lay);
        startTimeText = this.findViewById(R.id.start_time);
        endTimeText = this.findViewById(R.id.end_time);
        playPauseButton = this.findViewById(R.id.play_pause);
        playerSeek = this.findViewById(R.id.player_seek);
        whatsapp = this.findViewById(R.id.ivWhatsapp);
        share = this.findViewById(R.id.ivShare);
    }

    /**
     * Position and duration come back in milliseconds and are shown as mm:ss. The seek bar's max
     * is set again on every pass, so it follows whatever duration the player reports at that
     * moment.
     */
    public final void updateProgress() {
        String timeFormat = "%02d:%02d";
        this.playerSeek.setMax(this.videoView.getDuration());

        long minutes = TimeUnit.MILLISECONDS.toMinutes(this.videoView.getCurrentPosition());
        // Seconds are total seconds minus whole minutes, so 75,500 ms gives 1 minute and 75 - 60 =
        // 15 seconds, shown as 01:15. Minutes are not capped, so long files show values over 59.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(this.videoView.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.videoView.getCurrentPosition()));
        this.startTimeText.setText(String.format(timeFormat, minutes, seconds));

        minutes = TimeUnit.MILLISECONDS.toMinutes(this.videoView.getDuration());
        seconds = TimeUnit.MILLISECONDS.toSeconds(this.videoView.getDuration()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.videoView.getDuration()));
        this.endTimeText.setText(String.format(timeFormat, minutes, seconds));
        this.playerSeek.setProgress((float) this.videoView.getCurrentPosition());
        // onDestroy removes this callback, which ends the loop.
        this.handler.postDelayed(this.progressUpdater, 10L);
    }

    @Override
    public void onBackPressed() {
        // Stopping first keeps audio from continuing; the activity then finishes and opens the
        // start screen in its place.
        videoView.stopPlayback();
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
        this.context = this;
        this.bindViews();
        // The laymaro container gets the full screen width and a height of 931/1080 of that width.
        LayoutScaler.scaleView(this.context, this.findViewById(R.id.laymaro), 1080, 931);
        path = getIntent().getStringExtra("url");
        if (path == null)
            path = LayoutScaler.defaultPath;
        videoView.setVideoPath(path);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                // At completion the button shows play again and the bar resets to zero.
                playPauseButton.setImageResource(R.drawable.ic_play);
                playerSeek.setProgress(0.0F);
            }
        });
        videoView.start();
        // The first call starts the repeating progress loop.
        updateProgress();

        back.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                onBackPressed();
            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                // Removes the still frame that onPause placed behind the video, so the moving
                // picture is visible again.
                videoView.setBackgroundDrawable(null);
                if (videoView.isPlaying()) {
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
            // The thumbnail is taken 1000 microseconds into the file. Any failure is caught and
            // leaves frame null.
            retriever.setDataSource(path);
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
                // The authority must equal a FileProvider authority the app declares, or
                // getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(PreviewActivity.this, "com.app.birthdaysongwithname", new File(getPath()));
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                // setPackage limits delivery to WhatsApp, and the flag lets the receiving app read
                // the content URI.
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
                // Builds the same URI as the WhatsApp button, but the chooser can offer any app
                // that accepts audio.
                Uri fileUri = FileProvider.getUriForFile(PreviewActivity.this, "com.app.birthdaysongwithname", new File(getPath()));
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                startActivity(Intent.createChooser(share, "Share mVideoview"));
            }
        });
    }

    @Override
    public void onPause() {
        videoView.pause();
        // The frame grabbed in onCreate is shown as a still image until play is pressed.
        videoView.setBackgroundDrawable(new BitmapDrawable(frame));
        playPauseButton.setImageResource(R.drawable.ic_play);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Ends the progress loop, so the handler stops touching this activity's views after it is
        // destroyed.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

}
