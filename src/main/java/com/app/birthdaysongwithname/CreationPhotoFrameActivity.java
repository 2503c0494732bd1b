/*
 * Lists the files in the song folder on external storage and shows them in a two-column grid, or a
 * "no image" text when there are none. The path is built from the same app_name and bdaysong
 * strings as the folder where CreateSongActivity saves songs. The back key and the toolbar back
 * button both return to StartActivity.
 */
package com.app.birthdaysongwithname;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class CreationPhotoFrameActivity extends AppCompatActivity {
    final ArrayList<String> fileNames = new ArrayList<>();
    RecyclerView recyclerView;
    LinearLayout backButton;
    private TextView noImageText;
    private TextView toolbarText;

    @Override
    public void onBackPressed() {
        Intent i = new Intent(CreationPhotoFrameActivity.this, StartActivity.class);
        finish();
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_photo_frame);

        recyclerView = findViewById(R.id.recycler);
        backButton = findViewById(R.id.btn_back);
        noImageText = findViewById(R.id.noimage);
        toolbarText = findViewById(R.id.toolbar_txt);
        toolbarText.setText("Creation Photo");

        File creationFolder = new File(Environment.getExternalStorageDirectory().
                toString() + "/" + getString(R.string.app_name) + "/" + getString(R.string.bdaysong));

        Log.e("vid1", "==" + creationFolder);
        // mkdir creates only the last folder; if the parent is missing it fails, list returns null
        // and the empty state is shown.
        creationFolder.mkdir();


        // list returns null when the path is not a readable directory, hence the null check.
        String[] names = creationFolder.list();
        if (names != null)
            for (String name : names) {
                fileNames.add(name);
            }

        if (fileNames.size() == 0) {
            noImageText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noImageText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter gets bare file names and the folder path separately.
            CreationAdapter creationAdapter = new CreationAdapter(CreationPhotoFrameActivity.this,
                    fileNames, creationFolder.getAbsolutePath());

            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setAdapter(creationAdapter);
            recyclerView.setLayoutManager(layoutManager);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CreationPhotoFrameActivity.this, StartActivity.class);
                finish();
                startActivity(i);
            }
        });
    }
}
