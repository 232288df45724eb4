/*
 * Checks the password screen reached from the menu through the list. It covers the length by
 * security type, regeneration after a saved length changes, copying, closing, and how
 * interstitials are shown. fillForTests is static, so the @After hook resets it even when an
 * assertion fails. Each shown interstitial is counted through the log lines under the
 * InterstitialAd tag.
 */
package bellero.free.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    @After
    public void noFill() {
        InterstitialAd.fillForTests = false;
    }

    /**
     * Each call sets one network in range and walks from a new menu, so two calls give two
     * separate screens.
     */
    private static PasswordActivity open(String capabilities) {
        Screens.inRange("home", capabilities, -50);
        return Screens.passwordScreen(Screens.launch());
    }

    private static String text(PasswordActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The password has the length, and no lower-case letter at an even position. */
    private static void assertPassword(int length, String password) {
        assertEquals(password, length, password.length());
        // Only positions 0, 2, 4 and so on are checked; odd positions may hold any character.
        for (int n = 0; n < length; n += 2) {
            assertFalse(password, Character.isLowerCase(password.charAt(n)));
        }
    }

    @Test
    public void wpaNetworkGetsWpaLengthAndOpenOneWepLength() {
        // WPA2 capabilities are expected to show WPA and 18 characters. Open [ESS] is expected to
        // show WEP and 14.
        PasswordActivity screen = open("[WPA2-PSK-CCMP][ESS]");
        assertEquals("home", text(screen, R.id.txt_result_ssid));
        assertEquals("WPA", text(screen, R.id.txt_result_sec));
        assertPassword(18, text(screen, R.id.txt_pass));

        screen = open("[ESS]");
        assertEquals("WEP", text(screen, R.id.txt_result_sec));
        assertPassword(14, text(screen, R.id.txt_pass));
    }

    @Test
    public void generateReadsTheSavedLengthAgain() {
        PasswordActivity screen = open("[WPA2-PSK-CCMP][ESS]");
        // Saved as a string under wpa_length in pref_app; commit() writes before returning, so the
        // click below reads 9.
        Screens.app().getSharedPreferences("pref_app", Context.MODE_PRIVATE).edit().putString("wpa_length", "9").commit();
        // Generate reads the saved length again, so 9 replaces the 18 shown on open.
        screen.findViewById(R.id.btn_generate).performClick();
        assertPassword(9, text(screen, R.id.txt_pass));
    }

    @Test
    public void copyPutsThePasswordOnTheClipboardAndOpensWifiSettings() {
        PasswordActivity screen = open("[WEP][ESS]");
        screen.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) Screens.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(screen, R.id.txt_pass), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy is expected to open the system Wi-Fi settings next.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void cancelAndBackCloseTheScreenWithABannerShown() {
        PasswordActivity screen = open("[ESS]");
        // The banner view is expected as the container's first child.
        assertTrue(((RelativeLayout) screen.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof AdView);
        screen.findViewById(R.id.btn_cancel).performClick();
        assertTrue(screen.isFinishing());

        screen = open("[ESS]");
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedInterstitialFallsBackToTheMenusOne() {
        // Set before launch so the menu's interstitial loads filled, then reset so the password
        // screen's own load gets a no-fill.
        InterstitialAd.fillForTests = true;
        Screens.inRange("home", "[ESS]", -50);
        MenuActivity menu = Screens.launch();
        InterstitialAd.fillForTests = false;
        // Drops log lines from earlier steps so only later shows count.
        ShadowLog.clear();
        Screens.passwordScreen(menu).onBackPressed();
        // Runs the posted load results and whatever back triggers. Exactly one show line means the
        // menu's loaded ad was shown in place of the failed one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void loadedInterstitialsAreShownAndTheBackOneCloses() {
        InterstitialAd.fillForTests = true;
        ShadowLog.clear();
        PasswordActivity screen = open("[ESS]");
        // One show line is expected once the screen has opened with both ads filled.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        screen.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel adds a second show. InterstitialAd reports dismissal at once, and the screen is
        // expected to be finishing by then.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(screen.isFinishing());
    }
}
