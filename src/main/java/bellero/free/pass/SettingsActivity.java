package bellero.free.pass;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * Hosts SettingsFragment, with a banner and an interstitial handled the same way as in
 * PasswordActivity.
 */
public class SettingsActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private final String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID"; // your placement_id here
    private final String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID"; // your placement_id here
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);
        toolbar = findViewById(R.id.settings_toolbar);
        // Puts the preference screen into the setting_fragment container.
        getFragmentManager().beginTransaction().
                replace(R.id.setting_fragment, new SettingsFragment()).
                commit();
        //Banner//
        RelativeLayout container = findViewById(R.id.adViewContainer);
        adView = new AdView(this, bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
        // Requests an interstitial when the screen opens; it shows itself once loaded.
        showAds();
        toolbar.setLogo(R.mipmap.ic_launcher);
        toolbar.setTitle(getString(R.string.action_settings));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        //next button
        findViewById(R.id.img_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, NextActivity.class));
            }
        });

    }

    /**
     * Builds a new interstitial on every call, replacing the field. A load error falls back to
     * MenuActivity.instance.showAd(). Exceptions are only printed.
     */
    public void showAds() {
        try {
            interstitialAd =
                    new InterstitialAd(this, interstitialPlacementId);
            interstitialAd.loadAd();
            interstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Interstitial failed to load
                    super.onError(ad, error);
                    MenuActivity.instance.showAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    super.onAdLoaded(ad);
                        interstitialAd.show();

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The ad was dismissed.
                    super.onInterstitialDismissed(ad);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Like showAds, but finishes the activity once the ad is dismissed or fails to load.
     */
    public void showBackAds() {
        try {
            interstitialAd =
                    new InterstitialAd(this, interstitialPlacementId);
            interstitialAd.loadAd();
            interstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Interstitial failed to load
                    super.onError(ad, error);
                    MenuActivity.instance.showAd();
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    super.onAdLoaded(ad);

                    interstitialAd.show();


                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The ad was dismissed.
                    super.onInterstitialDismissed(ad);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // The activity finishes here without waiting for the ad, which onDestroy then releases.
        showBackAds();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and the last interstitial, so neither holds on to this screen.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
