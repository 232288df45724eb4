package bellero.free.pass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.facebook.ads.InterstitialAd;

/**
 * The launcher: opens the network list or the settings, and keeps the interstitial that the
 * other screens fall back to through MenuActivity.instance.showAd().
 */
public class MenuActivity extends AppCompatActivity {
    public static MenuActivity instance;
    private InterstitialAd interstitialAd;
    private final String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID"; // your placement_id here
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        instance = this;
        interstitialAd = new InterstitialAd(this, interstitialPlacementId);
        interstitialAd.loadAd();
        findViewById(R.id.btn_networks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, MainActivity.class));
            }
        });
        findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, SettingsActivity.class));
            }
        });
    }

    /**
     * Shows the menu's interstitial if it has loaded.
     */
    public void showAd() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
