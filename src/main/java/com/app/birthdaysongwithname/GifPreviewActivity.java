/*
 * Shows one GIF, chosen by a drawable id in the intent, and finishes when the back view is tapped.
 */
package com.app.birthdaysongwithname;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows the GIF whose drawable id GifActivity passes in the "MY_GIF" extra.
 */
public class GifPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_preview);

        GifImageView gifView = findViewById(R.id.gif_view);
        // If the extra is absent, the id falls back to 0, which names no resource.
        gifView.setImageResource(getIntent().getIntExtra("MY_GIF", 0));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
