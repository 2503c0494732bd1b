/*
 * Turns a typed name into a birthday song file and opens it for playback. A tap on the create
 * button checks and reshapes the name. playOrDownload then maps the name to an .mp3 in a folder on
 * external storage, and a file that already exists goes straight to PreviewActivity. Otherwise
 * searchSong asks the song service whether the name exists; on a 200 reply, DownloadSongTask
 * fetches the file, has the media scanner index it and opens the preview. songName and songFile
 * are shared state: the click handler sets the name, playOrDownload sets the file, and the search
 * and the download read both later.
 */
package com.app.birthdaysongwithname;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.birthdaysongwithname.birth.PreviewActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSongActivity extends AppCompatActivity {
    /**
     * Cleared when a song is opened and when the lookup fails; a failed download leaves the typed
     * text in place.
     */
    EditText nameInput;
    /**
     * Target .mp3 for the current name, set by playOrDownload and read by DownloadSongTask on its
     * worker thread, so it must be set before the task starts.
     */
    File songFile;
    /**
     * Reshaped name (letters only, first one upper case); it becomes both the file name and the
     * last path segment of the download URL.
     */
    String songName = "";
    /**
     * Bound to the percent label of the download dialog in onPreExecute; null until the first
     * download starts.
     */
    TextView progressText;
    /**
     * Search dialog shown while the lookup runs; the download task keeps its own separate dialog.
     */
    ProgressDialog progressDialog;

    /**
     * Binds each asset view to its slot in the inflated layout first, so the getters below return
     * those views; setNativeAd comes last and ties the ad to the filled view. Only the first image
     * is shown, and an ad with no images keeps whatever the layout already holds.
     */
    private void populateAdView(NativeContentAd contentAd, NativeContentAdView contentAdView) {
        contentAdView.setHeadlineView(contentAdView.findViewById(R.id.contentad_headline));
        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image));
        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body));
        contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action));
        contentAdView.setLogoView(contentAdView.findViewById(R.id.contentad_logo));
        contentAdView.setAdvertiserView(contentAdView.findViewById(R.id.contentad_advertiser));
        ((TextView) contentAdView.getHeadlineView()).setText(contentAd.getHeadline());
        ((TextView) contentAdView.getBodyView()).setText(contentAd.getBody());
        ((TextView) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());
        ((TextView) contentAdView.getAdvertiserView()).setText(contentAd.getAdvertiser());
        List<NativeAd.Image> images = contentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image logo = contentAd.getLogo();
        // INVISIBLE keeps the logo's space, so the layout does not shift when an ad has no logo.
        if (logo == null) {
            contentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) contentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            contentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        contentAdView.setNativeAd(contentAd);
    }

    /**
     * Downloads urls[0] into songFile and reports percent progress to the dialog's text view.
     * Nothing is written when songFile already exists. Returns its path, or null on failure.
     */
    class DownloadSongTask extends AsyncTask<String, String, String> {
        /**
         * The task's own dialog, created in onPreExecute and dismissed in onPostExecute; it
         * shadows the activity's progressDialog field.
         */
        Dialog progressDialog;
        /**
         * True when songFile was found already on disk, in which case nothing is written.
         */
        boolean fileExists = false;

        @Override
        protected String doInBackground(String... urls) {
            try {
                URL downloadUrl = new URL(urls[0]);
                URLConnection connection = downloadUrl.openConnection();
                connection.connect();
                // Percentages are relative to the size the server reports, if it reports one. For
                // example, 524288 bytes read of 2097152 gives 25.
                int fileLength = connection.getContentLength();
                // openStream makes a new connection for the body; the connection above only
                // supplies the length.
                InputStream inputStream = new BufferedInputStream(downloadUrl.openStream(), 8192);
                fileExists = false;
                // An already downloaded song is not fetched again
                if (songFile.exists()) {
                    fileExists = true;
                } else {
                    OutputStream outputStream = new FileOutputStream(songFile);
                    byte[] data = new byte[1024];
                    long total = 0L;
                    int count;
                    // Copies in 1 KB chunks; progress is published only when the length is known,
                    // so an unknown length (-1) leaves the label at 0 %.
                    while ((count = inputStream.read(data)) != -1) {
                        total += count;
                        if (fileLength > 0) {
                            publishProgress("" + (int) (total * 100 / fileLength));
                        }
                        outputStream.write(data, 0, count);
                    }
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                }
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                // A partial file would later be taken for the whole song.
                songFile.delete();
                return null;
            }
            // Reached both after a full copy and when the file already existed, so both cases
            // count as success.
            return songFile.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String path) {
            // Runs on the main thread after doInBackground; a null path means the download threw.
            try {
                progressDialog.dismiss();
                if (path == null) {
                    Toast.makeText(CreateSongActivity.this, "Song download failed, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                nameInput.setText("");

                // Registers the new file with the media scanner as audio/mp3 so other apps can
                // list it; both callbacks are empty, so nothing waits for the scan.
                MediaScannerConnection.scanFile(CreateSongActivity.this,
                        new String[]{songFile.getAbsolutePath()}, new String[]{"audio/mp3"},
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {

                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });

                nameInput.setText("");
                // The preview receives the absolute path as "url" and the file name, for example
                // Anna.mp3, as "title".
                Intent i = new Intent(CreateSongActivity.this, PreviewActivity.class);
                i.putExtra("url", songFile.getAbsolutePath());
                i.putExtra("title", songFile.getName());
                // finish runs before startActivity, so this screen is not left in the back stack.
                finish();
                startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // values[0] is the integer string published by doInBackground, so "25" is shown as "25
            // %".
            progressText.setText(Integer.parseInt(values[0]) + " %");

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // An untitled dialog that cannot be cancelled, so the user cannot leave mid-download;
            // progressText must be bound here before any progress arrives.
            progressDialog = new Dialog(CreateSongActivity.this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.progress_dialog);
            progressText = progressDialog.findViewById(R.id.txt_wait);
            progressText.setText("0 %");

            progressDialog.show();
        }
    }

    /**
     * Only the status code of the reply is used: 200 means the name exists and starts a download,
     * while any other code or a network failure clears the input and shows a toast. Retrofit
     * delivers these callbacks on the main thread, so views are touched directly.
     */
    public void searchSong() {
        progressDialog = new ProgressDialog(CreateSongActivity.this);
        progressDialog.setTitle("Searching");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        SongService service = RetrofitClient.getRetrofit().create(SongService.class);

        Call call = service.fetchSong(songName);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    // The base comes from the song.server system property, with a built-in
                    // default; for songName Anna the URL ends in birthday/Anna.mp3.
                    String url = System.getProperty("song.server", "https://songs.example/") + "birthday/" + songName + ".mp3";

                    // A new task is made for each download because an AsyncTask can be executed
                    // only once.
                    DownloadSongTask downloadSongTask = new DownloadSongTask();
                    downloadSongTask.execute(url);

                } else {
                    nameInput.setText("");
                    progressDialog.dismiss();
                    Toast.makeText(CreateSongActivity.this, "Name not Found Please try another name...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                nameInput.setText("");
                progressDialog.dismiss();
                Toast.makeText(CreateSongActivity.this, "Name not Found Please try another name...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The folder is external storage/app_name/bdaysong, made with mkdirs so missing parents are
     * created too. Each name maps to one file, so a song downloaded once is reused without a
     * network call.
     */
    public void playOrDownload() {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + File.separator + getString(R.string.app_name) + File.separator +
                getString(R.string.bdaysong) + File.separator);

        myDir.mkdirs();
        new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        songFile = new File(myDir, songName + ".mp3");

        if (songFile.exists()) {
            nameInput.setText("");
            Intent i = new Intent(CreateSongActivity.this, PreviewActivity.class);
            i.putExtra("url", songFile.getAbsolutePath());
            i.putExtra("title", songFile.getName());
            finish();
            startActivity(i);
        } else {
            searchSong();
        }
    }

    /**
     * Load failures are ignored, so the container keeps its layout content; on success its
     * children are replaced by the filled ad view.
     */
    public void loadNativeAd() {
        final LinearLayout adContainer = findViewById(R.id.native_ad_container1);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {

                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                populateAdView(contentAd, adView);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Back starts StartActivity and closes this screen instead of returning to whatever launched
     * it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(CreateSongActivity.this, StartActivity.class);
        finish();
        startActivity(i);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        loadNativeAd();

        nameInput = findViewById(R.id.etName);

        findViewById(R.id.tvCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepted names are non-empty and made only of ASCII letters and spaces.
                songName = nameInput.getText().toString();

                if (songName.equals("") || !songName.matches("[a-zA-Z ]*")) {

                    Toast.makeText(CreateSongActivity.this, "Plese Enter Valid Name", Toast.LENGTH_SHORT).show();
                } else {
                    // Spaces are stripped and the first letter is upper-cased, so "anna marie"
                    // becomes "Annamarie".
                    if (songName.contains(" ")) {
                        songName = songName.replace(" ", "");
                    }

                    // A name made only of spaces is empty once they are removed
                    if (songName.isEmpty()) {
                        Toast.makeText(CreateSongActivity.this, "Plese Enter Valid Name", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    songName = songName.substring(0, 1).toUpperCase() + songName.substring(1);
                    playOrDownload();
                }
            }
        });

    }
}
