/*
 * Reads the audio folder's file names once, when the screen is created, sorts them and shows them
 * in a vertical RecyclerView. AudioAdapter receives the names and the folder's absolute path.
 */
package com.app.birthdaysongwithname;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.adapter.AudioAdapter;
import com.app.birthdaysongwithname.birth.AppLabelProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the songs saved by EnterName, one row each with play and delete.
 */
public class AudioRecycleActivity extends AppCompatActivity {

    /**
     * The folder EnterName saves into: <external files dir>/<app label>/Audio.
     */
    public static File audioFolder(Context context) {
        return new File(context.getExternalFilesDir(""), new AppLabelProvider(context).getAppName() + "/Audio");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recycle);

        File folder = audioFolder(this);
        ArrayList<String> names = new ArrayList<>();
        // list() gives null if the folder is missing or unreadable, and the list then stays empty.
        // The sort compares character codes, so upper case comes first: "Zoe.mp3" sorts before
        // "ben.mp3".
        String[] files = folder.list();
        if (files != null) {
            Arrays.sort(files);
            names.addAll(Arrays.asList(files));
        }

        RecyclerView recyclerView = findViewById(R.id.audio_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The folder is read only here, so files added later appear only when the screen is
        // created again.
        recyclerView.setAdapter(new AudioAdapter(this, names, folder.getAbsolutePath()));
    }
}
