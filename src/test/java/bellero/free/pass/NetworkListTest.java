/*
 * Checks the network list screen, reached from the launcher menu as a user would reach it. One
 * test pins the signal-level icon bands at their edges. Another checks the permission request and
 * the list built once it is granted. The third checks the hand-off to the password screen and the
 * next arrow back to a fresh list.
 */
package bellero.free.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkListTest {
    @Test
    public void listsNetworksInRangeWithTheIconOfTheirLevel() {
        // Levels sit on band edges: -40, -60, -70 and -80 are expected to take the very high,
        // high, normal and low icons, and -81, one past -80, the very low icon.
        Screens.inRange("edge40", "[ESS]", -40, "edge60", "[ESS]", -60, "edge70", "[ESS]", -70,
                "edge80", "[ESS]", -80, "far", "[ESS]", -81);
        ListView list = Screens.tap(Screens.launch(), R.id.btn_networks).findViewById(R.id.list_networks);
        String[] names = {"edge40", "edge60", "edge70", "edge80", "far"};
        int[] icons = {R.drawable.ic_action_very_high, R.drawable.ic_action_high, R.drawable.ic_action_normal,
                R.drawable.ic_action_low, R.drawable.ic_action_very_low};
        ListAdapter adapter = list.getAdapter();
        // One row per scan result, in scan order.
        assertEquals(names.length, adapter.getCount());
        for (int n = 0; n < names.length; n++) {
            // A null convertView makes the adapter build a new row for each position.
            View row = adapter.getView(n, null, list);
            assertEquals(names[n], ((TextView) row.findViewById(R.id.txt_ssid)).getText().toString());
            ImageView level = row.findViewById(R.id.img_level);
            // The network name is the failure message, so a wrong band shows which level failed.
            assertEquals(names[n], icons[n], shadowOf(level.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void asksForLocationAndListsOnceGranted() {
        Screens.inRange("home", "[WPA2-PSK-CCMP][ESS]", -50);
        // Revokes the grant that inRange gave, so MainActivity takes the request branch.
        shadowOf(Screens.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Screens.tap(Screens.launch(), R.id.btn_networks);
        ListView list = main.findViewById(R.id.list_networks);
        // The list stays without an adapter while the answer is pending.
        assertNull(list.getAdapter());
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        // The answer is not delivered on its own here, so the test calls the callback with the
        // recorded request code and a grant in the first slot.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void tapOpensThePasswordScreenAndNextOpensTheListAgain() {
        Screens.inRange("first", "[ESS]", -50, "second", "[WPA2-PSK-CCMP][ESS]", -60);
        MainActivity main = Screens.tap(Screens.launch(), R.id.btn_networks);
        ListView list = main.findViewById(R.id.list_networks);
        // Taps position 1; the view may be null because the listener reads only the adapter and
        // position.
        list.performItemClick(null, 1, 1);
        PasswordActivity password = (PasswordActivity) Screens.next(main);
        // assertSame, since the static field must hold the adapter's own item.
        assertSame(list.getAdapter().getItem(1), MainActivity.selectedNetwork);
        assertEquals("second", ((TextView) password.findViewById(R.id.txt_result_ssid)).getText().toString());

        // NextActivity is a MainActivity, so it reads the scan again and lists both networks.
        NextActivity next = Screens.tap(password, R.id.img_next);
        assertEquals(2, ((ListView) next.findViewById(R.id.list_networks)).getAdapter().getCount());
    }
}
