/*
 * Checks the settings screen, which a fresh menu opens before each test. It covers the two length
 * preferences and the keys they save under, and the refusal of bad lengths. It also covers the
 * rate and share links, the banner and the next arrow. Saved values are read back from the
 * pref_app file, the same file the password screen's length comes from.
 */
package bellero.free.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity settings;

    @Before
    public void openFromTheMenu() {
        settings = Screens.tap(Screens.launch(), R.id.btn_settings);
    }

    private Preference preference(String key) {
        // The preferences live in a SettingsFragment, found by its container id.
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.setting_fragment);
        return fragment.findPreference(key);
    }

    /** Types the value into the preference's dialog and presses OK. */
    private void enter(String key, String value) {
        EditTextPreference length = (EditTextPreference) preference(key);
        length.getEditText().setText(value);
        // The dialog is never shown, so its positive button is called directly. onDismiss must
        // follow, since only on dismiss does the preference run its change listener and save.
        // Without it nothing would be stored.
        length.onClick(null, DialogInterface.BUTTON_POSITIVE);
        length.onDismiss(null);
    }

    private static SharedPreferences saved() {
        return Screens.app().getSharedPreferences("pref_app", Context.MODE_PRIVATE);
    }

    @Test
    public void savedWpaLengthIsUsedByThePasswordScreen() {
        // The pref_wpa_length preference is expected to save under wpa_length, the key the
        // password screen reads.
        enter("pref_wpa_length", "12");
        assertEquals("12", saved().getString("wpa_length", null));
        Screens.inRange("home", "[WPA2-PSK-CCMP][ESS]", -50);
        PasswordActivity screen = Screens.passwordScreen(Screens.launch());
        // 12 is expected to replace the 18 a WPA network gets when nothing is saved.
        assertEquals(12, ((TextView) screen.findViewById(R.id.txt_pass)).getText().length());
    }

    @Test
    public void wepLengthIsSavedUnderItsOwnKey() {
        enter("pref_wep_length", "10");
        assertEquals("10", saved().getString("wep_length", null));
        // The WEP entry must not touch the WPA key.
        assertFalse(saved().contains("wpa_length"));
    }

    @Test
    public void emptyOrLengthOf22OrMoreIsRefused() {
        // Empty, 25 and 22 are each expected to be refused; no length below 22 is tried here.
        enter("pref_wpa_length", "");
        enter("pref_wpa_length", "25");
        enter("pref_wep_length", "22");
        assertTrue(saved().getAll().isEmpty());
        // The toast starts with the refused value, here the last one entered, 22.
        assertEquals("22 " + settings.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateAndShareOpenTheStore() {
        Preference rate = preference("pref_vote");
        // Calls the click listener directly, as a tap on the preference would.
        rate.getOnPreferenceClickListener().onPreferenceClick(rate);
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Rate opens the store page for this package through a market link.
        assertEquals("market://details?id=bellero.free.pass", view.getDataString());

        Preference share = preference("pref_share");
        share.getOnPreferenceClickListener().onPreferenceClick(share);
        Intent send = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Share sends the web store link as plain text.
        assertEquals("https://play.google.com/store/apps/details?id=bellero.free.pass", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nextOpensTheListAndBackClosesWithABannerShown() {
        assertTrue(((RelativeLayout) settings.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof AdView);
        NextActivity next = Screens.tap(settings, R.id.img_next);
        // The list opens from the arrow while settings stays open until back is pressed.
        assertFalse(next.isFinishing());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
