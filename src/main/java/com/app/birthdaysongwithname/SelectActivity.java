/*
 * Lets the user pick a photo from a gallery app or the camera, stores it in the static
 * selectedBitmap, then opens CropActivity and finishes. Gallery results (request code 123) load
 * the full image through the content resolver and pass through an interstitial ad first. Camera
 * results (12) take the bitmap from the "data" extra and go straight to cropping. The screen also
 * shows a banner ad and a button to the creations list, and back returns to StartActivity.
 */
package com.app.birthdaysongwithname;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.birthdaysongwithname.Classes.InterstitialAdManager;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends AppCompatActivity {

    /**
     * Written just before CropActivity is started, which is how the chosen image reaches it.
     */
    public static Bitmap selectedBitmap;


    ImageView galleryButton,cameraButton,creationButton;

    private void setupAdBanner() {
        final RelativeLayout adContainer = findViewById(R.id.rlAdview);
        AdView adView = new AdView(SelectActivity.this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Builds one copy of the image ACTION_GET_CONTENT intent per app that resolves it, each pinned
     * to that app's package. With no matching app, size() - 1 is -1 and get throws.
     */
    public Intent createPickImageIntent() {
        Intent origIntent = new Intent(android.content.Intent.ACTION_GET_CONTENT);
        origIntent.setType("image/*");
        List<Intent> pickIntents = new ArrayList<Intent>();
        PackageManager packageManager = getPackageManager();

        final List<ResolveInfo> pickApps = packageManager.queryIntentActivities(origIntent, 0);

        for (ResolveInfo res : pickApps) {
            Intent intent = new Intent(origIntent);
            intent.setPackage(res.activityInfo.packageName);
            pickIntents.add(intent);
        }

        // The last matching app becomes the chooser's main target, the rest are offered as extras.
        Intent mainIntent = pickIntents.get(pickIntents.size() - 1);
        // With three apps, the third becomes the main target and the first two stay in the list as
        // extra choices.
        pickIntents.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Select Picture");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, pickIntents.toArray(new Parcelable[pickIntents.size()]));

        return chooserIntent;
    }

    Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches require RESULT_OK and non-null data, so cancelling the picker or camera
        // leaves the screen as it is.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();

            try {
                // On IOException the user sees a toast and stays on this screen.
                selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                return;
            }
            // The crop screen opens only when the ad manager calls onComplete.
            InterstitialAdManager.getInstance().showInterstitial(SelectActivity.this, new InterstitialAdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent cropIntent = new Intent(SelectActivity.this, CropActivity.class);
                    startActivity(cropIntent);
                    finish();
                }
            });


        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail bitmap in this
            // extra.
            selectedBitmap = (Bitmap) data.getExtras().get("data");

            Intent cropIntent = new Intent(SelectActivity.this, CropActivity.class);
            startActivity(cropIntent);
            finish();


        }

    }

    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(SelectActivity.this, StartActivity.class);
        finish();
        startActivity(homeIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);


        galleryButton = findViewById(R.id.gallery);
        cameraButton = findViewById(R.id.camera);
        creationButton = findViewById(R.id.creation);


        setupAdBanner();

        creationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent creation = new Intent(SelectActivity.this, CreationPhotoFrameActivity.class);
                startActivity(creation);
            }
        });


        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(createPickImageIntent(), 123);

            }
        });


        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cameraIntent = new Intent();
                cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 12);
            }
        });

    }


}
