package bellero.free.pass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

/** Walks the app as a user does: from the launcher, through taps, to the next screen. */
final class Screens {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts what the launcher starts: the manifest's MAIN/LAUNCHER activity. */
    static MenuActivity launch() {
        return (MenuActivity) start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Taps the view and returns the activity that the tap started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tap(Activity from, int id) {
        from.findViewById(id).performClick();
        return (T) next(from);
    }

    /** The activity that from asked to start, created and resumed. */
    static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Networks in range, each given as SSID, capabilities, level. */
    static void inRange(Object... networks) {
        ScanResult[] results = new ScanResult[networks.length / 3];
        for (int n = 0; n < results.length; n++) {
            results[n] = ShadowScanResult.newInstance((String) networks[3 * n], "00:11:22:33:44:0" + n,
                    (String) networks[3 * n + 1], (Integer) networks[3 * n + 2], 2412);
        }
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(results));
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** From the menu, through the list, to the password screen of the first network in range. */
    static PasswordActivity passwordScreen(MenuActivity menu) {
        MainActivity list = tap(menu, R.id.btn_networks);
        ListView networks = list.findViewById(R.id.list_networks);
        networks.performItemClick(null, 0, 0);
        return (PasswordActivity) next(list);
    }
}
