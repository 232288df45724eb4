/*
 * Shows the SSID of the network chosen on the previous screen and a random string offered as its
 * password, sized by the WEP or WPA length saved in settings. onCreate sets up the banner and a
 * first interstitial and fills the views, then wires four buttons: cancel, copy (which also opens
 * Wi-Fi settings), regenerate and next. The length getters read the same preferences file that
 * SettingsFragment writes, so a change there applies to the next string built here. Each
 * interstitial call replaces the interstitialAd field, and onDestroy releases whichever one is
 * held last.
 */
package bellero.free.pass;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Shows a generated password for the network held in MainActivity.selectedNetwork, with copy,
 * regenerate and next buttons plus banner and interstitial ads.
 */
public class PasswordActivity extends AppCompatActivity {
    private TextView ssidView, securityView, passwordView;
    private Toolbar toolbar;
    private WifiNetwork network;
    private SharedPreferences prefs;
    /**
     * Defaults used when no length is saved; each getter overwrites its field on every call.
     */
    private int wepLength = 14;
    private int wpaLength = 18;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private final String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID"; // your placement_id here
    private final String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID"; // your placement_id here
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Same file name that SettingsFragment uses, so the saved lengths are visible here.
        prefs = getSharedPreferences(SettingsFragment.prefsName, Context.MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ic_launcher);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        //Banner//
        RelativeLayout container = findViewById(R.id.adViewContainer);
        // The banner is kept in a field so onDestroy can release it.
        adView = new AdView(this, bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
        showAds();

        ssidView = findViewById(R.id.txt_result_ssid);
        securityView = findViewById(R.id.txt_result_sec);
        // Read from a static field on MainActivity; it must be set before this screen opens, since
        // getSsid and getSecurityType are called on it right away.
        network = MainActivity.selectedNetwork;
        ssidView.setText(network.getSsid());
        passwordView = findViewById(R.id.txt_pass);
        // The security text is matched case-insensitively on "wpa", so a value like "WPA2-PSK"
        // gets the WPA length and label, and any text without it, an empty one included, is
        // labelled WEP.
        if (network.getSecurityType().toLowerCase().contains("wpa")) {
            passwordView.setText(generateRouterPassword(getWpaLength()));
            securityView.setText("WPA");
        } else {
            passwordView.setText(generateRouterPassword(getWepLength()));
            securityView.setText("WEP");
        }
        //Cancel Button
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackAds();
                finish();
            }
        });
        //Copy Button
        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is what the view shows at that moment, so after a regenerate the
                // new value is copied, not the first one.
                clipboard.setText(passwordView.getText().toString());
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // NEW_TASK starts the system Wi-Fi settings as a separate task, leaving this
                // screen in its own back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                showAds();
            }
        });
        //Create Button
        findViewById(R.id.btn_generate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same choice as in onCreate, re-reading the saved length on each press so a
                // setting changed meanwhile is used.
                if (network.getSecurityType().toLowerCase().contains("wpa")) {
                    passwordView.setText(generateRouterPassword(getWpaLength()));
                } else {
                    passwordView.setText(generateRouterPassword(getWepLength()));
                }
            }
        });
//next button
        findViewById(R.id.img_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PasswordActivity.this, NextActivity.class));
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
                        // The ad that loaded: a later call may have replaced the field.
                        ((InterstitialAd) ad).show();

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
     * Like showAds, but tied to leaving the screen: a load error or a dismissal calls finish().
     * onAdLoaded shows the ad through the field, which holds whichever interstitial was built
     * last.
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

    /**
     * Builds the text from two independent 128-bit SecureRandom numbers written in base 36 (digits
     * and lower-case letters, at most 25 characters each since leading zeros drop), joins them and
     * cuts the result to length; a length longer than the joined text makes substring throw. Even
     * positions are then upper-cased: a cut prefix "k3xpa" becomes "K3XpA".
     */
    public static String generateRouterPassword(int length) {
        // alphabetic + numeric
        String alphaNumericString = new BigInteger(128, new SecureRandom()).toString(
                36) + new BigInteger(128, new SecureRandom()).toString(36);

        alphaNumericString = alphaNumericString.substring(0, length);

        String result="";
        // Digits are unchanged by toUpperCase, so only letters at even indexes change case.
        for(int i=0; i<alphaNumericString.length();i++){
            if(i%2==0){
                result+=String.valueOf(alphaNumericString.charAt(i)).toUpperCase();
            }else{
                result+=alphaNumericString.charAt(i);
            }
        }
        return result;
    }

    public  int  getWepLength(){
        // SettingsFragment stores a value only after it parses as an integer; an absent or empty
        // entry gives 14.
        if(!prefs.getString(SettingsFragment.wepLengthKey,"").isEmpty()){
            wepLength = Integer.valueOf(prefs.getString(SettingsFragment.wepLengthKey,""));
        }else{
            wepLength=14;
        }
        return wepLength;
    }
    public  int  getWpaLength(){
        // Same rule as getWepLength, using wpaLengthKey and a default of 18.
        if(!prefs.getString(SettingsFragment.wpaLengthKey,"").isEmpty()){
            wpaLength = Integer.valueOf(prefs.getString(SettingsFragment.wpaLengthKey,""));
        }else{
            wpaLength=18;
        }
        return wpaLength;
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
