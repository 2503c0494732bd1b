/*
 * Takes a one-word name, downloads the matching MP3 from the song server into app storage, and
 * opens PreviewActivity on it. The next button checks that a network is up, checks and capitalises
 * the name, and builds the URL. It then starts SaveSongTask, which runs downloadSong off the UI
 * thread. When the task ends, onPostExecute reads the static downloadStatus written by
 * downloadSong and either shows an error or passes the saved path to PreviewActivity through
 * LayoutScaler and an intent extra.
 */
package com.app.birthdaysongwithname.birth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.birthdaysongwithname.R;
import com.app.birthdaysongwithname.StartActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;

public class EnterName extends AppCompatActivity {
    /**
     * Set in onCreate, so it holds the most recently created instance of this screen.
     */
    public static  Activity instance;
    /**
     * Reset to 0 each time the screen is created.
     */
    public static int state;
    /**
     * 0 means the last download finished and 1 means it threw. downloadSong writes this flag and
     * onPostExecute reads it.
     */
    public static int downloadStatus;
    String savedPath;
    EditText nameInput;
    String name;
    ImageView backButton, nextButton, gifView;
    Typeface typeface;
    boolean saving;
    String downloadUrl;
    TextView percentText;
    int progress;
    LinearLayout progressLayout;
    ProgressDialog progressDialog;
    Snackbar snackbar;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, StartActivity.class);
        finish();
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_name);
        instance = this;
        state = 0;
        bindViews();

        nameInput.setTypeface(typeface);

        Glide.with(EnterName.this).load(R.drawable.song_gif).into(gifView);
        setupNextButton();
    }

    private void setupNextButton() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses any earlier snackbar before the input is checked again.
                if (snackbar != null)
                    snackbar.dismiss();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                if (isNetworkAvailable()) {
                    String typedName = nameInput.getText().toString();
                    // Empty input is rejected before the space check, so "" never reaches the
                    // substring calls below.
                    if (typedName.equals("")) {
                        Toast.makeText(EnterName.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                    } else if (!typedName.contains(" ")) {
                        // For the input "aNNA", the next step gives "Anna". That value is used as
                        // both the download file name and the saved file name.
                        name = typedName;
                        // Capitalize the first letter, lower-case the rest
                        name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
                        // The server base comes from the "song.server" system property, with the
                        // default used when it isn't set. For "Anna", the URL is the base followed
                        // by "Anna.mp3".
                        downloadUrl = System.getProperty("song.server", "https://songs.example/") + name + ".mp3";
                        // The network download must not run on the UI thread, so the task runs
                        // downloadSong in doInBackground.
                        new SaveSongTask(EnterName.this).execute();
                    } else {
                        Toast.makeText(EnterName.this, "Please Remove Space between name", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EnterName.this, "No Internet Connection !!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void bindViews() {
        nameInput = findViewById(R.id.enter_name);
        backButton = findViewById(R.id.back);
        nextButton = findViewById(R.id.next);
        progressLayout = findViewById(R.id.progressLay);
        gifView = findViewById(R.id.pops_gif);
        percentText = findViewById(R.id.tv_percent);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // There is no active network when getActiveNetworkInfo returns null, so this returns
        // false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Runs on the background thread. It saves to <external files dir>/<app name>/Audio/<name>.mp3.
     * FileOutputStream does not create folders, so the Audio folder must already exist or the save
     * fails with status 1.
     */
    public void downloadSong() {
        Log.d("Link: ", downloadUrl);
        try {
            URL url = new URL(downloadUrl);
            savedPath = getApplicationContext().getExternalFilesDir("") + "/"+new AppLabelProvider(this).getAppName()+"/Audio/" + name + ".mp3";
            BufferedInputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
            FileOutputStream outputStream = new FileOutputStream(savedPath);
            // Copies 1 KB at a time until read returns -1 at end of stream.
            byte[] data = new byte[1024];
            while (true) {
                int count = inputStream.read(data);
                if (count == -1) {
                    break;
                } else {
                    outputStream.write(data, 0, count);
                }
            }
            // Success is recorded only after the whole body is copied. Any exception, such as a
            // bad URL, an HTTP error status from openStream or a file error, jumps to the catch
            // and records 1 instead.
            downloadStatus = 0;
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            downloadStatus = 1;
            Log.d("Error: ", e.toString());
        }
    }


    /**
     * Reads and writes the outer activity's fields, so it must be started from this activity.
     * savedPath is set in the background and read in onPostExecute.
     */
    private class SaveSongTask extends AsyncTask<String, Integer, String> {

        private Context context;
        OutputStream outputStream = null;

        public SaveSongTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(EnterName.this);
            // Runs on the UI thread, so it can show the progress layout before the download
            // starts.
            progressLayout.setVisibility(View.VISIBLE);
            saving = true;
            Log.e("Song_Save", "Start");
            super.onPreExecute();
            progress = 0;
        }

        @Override
        public String doInBackground(String... strArr) {
            downloadSong();
            // The result is unused; the outcome travels through downloadStatus.
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            Log.e("Song_Save", "End");
            progressLayout.setVisibility(View.GONE);
            // A failure, often because the server has no song for this name, keeps the user on
            // this screen to try another name.
            if (downloadStatus == 1) {
                Toast.makeText(context, "Please try another name for Creating Birthday Song", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Before the preview opens, LayoutScaler gets the saved file as its default path
                // with the sample index reset to 0. This screen is then finished, so back from the
                // preview won't return here.
                LayoutScaler.sampleIndex = 0;
                LayoutScaler.defaultPath = savedPath;
                Intent intent = new Intent(EnterName.this, PreviewActivity.class);
                intent.putExtra("song", savedPath);
                startActivity(intent);
                finish();
                return;
            }
        }
    }
}
