/*
 * Shows fifteen GIF drawables in a grid and opens GifPreviewActivity for the one tapped, passing
 * its resource id as the "MY_GIF" extra. On creation it also requests a native banner ad; when the
 * ad loads, bindBannerAd inflates the ad layout into its container and fills it. Back, by key or
 * toolbar button, only finishes this screen without starting StartActivity.
 */
package com.app.birthdaysongwithname;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.birthdaysongwithname.gifframes.GifFrameAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class GifActivity extends AppCompatActivity {

    LinearLayout adContainer;
    GridView gifGrid;
    LinearLayout backButton;
    private TextView toolbarTitle;

    /**
     * Order matters: grid position i maps to gifResIds[i], and the adapter is built from this same
     * array.
     */
    int[] gifResIds = {R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5,
            R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10,
            R.drawable.g11, R.drawable.g12, R.drawable.g13, R.drawable.g14, R.drawable.g15};




    /**
     * The SDK is initialized first, then the ad is created with the placement id from resources
     * and loaded. Only onAdLoaded does any work; errors and clicks are ignored, so on failure the
     * container stays empty.
     */
    private void loadBannerAd() {

        AudienceNetworkAds.initialize(this);

        final NativeBannerAd bannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        bannerAd.loadAd();
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than this one.
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }
                bindBannerAd(bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * unregisterView first releases any views bound by an earlier load before the new layout is
     * registered.
     */
    private void bindBannerAd(NativeBannerAd bannerAd) {
        bannerAd.unregisterView();

        NativeAdLayout adView = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with the container as parent so its layout params apply, but not attached; it
        // is added explicitly on the next step.
        LinearLayout adLayoutView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_ad_layout, adView, false);

        adView.addView(adLayoutView);

        RelativeLayout adChoicesContainer = adLayoutView.findViewById(R.id.ad_choices_container);
        // The options view goes at index 0 of a cleared container, so only one is shown.
        AdOptionsView adOptionsView = new AdOptionsView(GifActivity.this, bannerAd, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView adTitle = adLayoutView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adLayoutView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adLayoutView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adLayoutView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adLayoutView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(bannerAd.getAdvertiserName());
        adSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // Only the title and the button take clicks; the icon is passed separately as the ad's
        // icon view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);

        bannerAd.registerViewForInteraction(
                adLayoutView, nativeAdIcon, clickableViews);
    }

    @Override
    public void onBackPressed() {
        finish();
    }



    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        adContainer = findViewById(R.id.linear);
        loadBannerAd();
        toolbarTitle = findViewById(R.id.toolbar_txt);
        toolbarTitle.setText("Gif");
        gifGrid = findViewById(R.id.grdview);
        backButton = findViewById(R.id.btn_back);

        gifGrid.setAdapter(new GifFrameAdapter(this, gifResIds));
        gifGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(GifActivity.this, GifPreviewActivity.class);
                // The resource id travels as an int; this grid finishes before the preview starts,
                // so it is not left in the back stack.
                intent.putExtra("MY_GIF", gifResIds[i]);
                finish();
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


}
