/*
 * Lets the user crop and rotate the picture chosen on the previous screen, then hands the result
 * to EditActivity. Bitmaps move between screens through static fields instead of the Intent: the
 * input is read from SelectActivity.selectedBitmap and the output is stored in croppedBitmap. The
 * two labels show which way the picture was last rotated.
 */
package com.app.birthdaysongwithname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;

public class CropActivity extends AppCompatActivity {
    RelativeLayout adContainer;
    CropImageView cropView;
    ImageView rotateRightButton, rotateLeftButton, doneButton;
    TextView leftLabel, rightLabel, toolbarTitle;
    LinearLayout backButton;
    /**
     * Result of the last crop, read by another screen; being static, it stays set after this
     * activity finishes.
     */
    public static Bitmap croppedBitmap;

    /**
     * Holds the same Bitmap object as SelectActivity.selectedBitmap; the pixels are not copied.
     */
    static Bitmap sourceBitmap;

    public void initViews() {
        cropView = findViewById(R.id.crop_img_view);
        rotateRightButton = findViewById(R.id.rotate_right);
        rotateLeftButton = findViewById(R.id.rotate_left);
        doneButton = findViewById(R.id.done);
        leftLabel = findViewById(R.id.txt2);
        rightLabel = findViewById(R.id.txt3);
        toolbarTitle = findViewById(R.id.toolbar_txt);
        backButton = findViewById(R.id.btn_back);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(CropActivity.this, StartActivity.class);
        finish();
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        initViews();

        sourceBitmap = SelectActivity.selectedBitmap;
        cropView.setImageBitmap(sourceBitmap);
        adContainer = findViewById(R.id.adview);

        toolbarTitle.setText("Crop Image");

        rotateLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotating left hides the left label and shows the right one, and rotating right
                // does the reverse, so after any rotation exactly one label shows.
                leftLabel.setVisibility(View.GONE);
                rightLabel.setVisibility(View.VISIBLE);
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });

        rotateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftLabel.setVisibility(View.VISIBLE);
                rightLabel.setVisibility(View.GONE);
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CropActivity.this, EditActivity.class);
                // The crop is taken before startActivity, so the field is filled before the next
                // screen is launched; both labels are hidden as this screen closes.
                croppedBitmap = cropView.getCroppedBitmap();
                startActivity(i);
                leftLabel.setVisibility(View.GONE);
                rightLabel.setVisibility(View.GONE);
                finish();

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the back key: start StartActivity and close this screen.
                Intent i = new Intent(CropActivity.this, StartActivity.class);
                finish();
                startActivity(i);
            }
        });
    }
}
