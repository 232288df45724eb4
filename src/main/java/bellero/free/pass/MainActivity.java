/*
 * Shows the Wi-Fi scan results as a tappable list and hands the tapped network to the password
 * screen through a static field. onCreate wires the click listener first. It then either fills the
 * list at once, when fine location is already granted, or asks for permission and leaves the list
 * empty. onRequestPermissionsResult fills the list only when the first answer is a grant.
 * showNetworks reads the WifiManager's held scan results and turns each into a WifiNetwork, which
 * it hands to a NetworkListAdapter.
 */
package bellero.free.pass;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the Wi-Fi networks in range; a tap keeps the network in selectedNetwork and opens
 * PasswordActivity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static so the next screen can read it after startActivity; within this class it is set only
     * by a tap and stays null before the first one.
     */
    public static WifiNetwork selectedNetwork;
    /**
     * Request code checked in onRequestPermissionsResult, so answers to any other request are
     * ignored.
     */
    private static final int locationRequest = 1;
    private ListView networkList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        networkList = findViewById(R.id.list_networks);
        networkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before startActivity so the new screen finds it. It is the adapter's own
                // item, the same object rather than a copy.
                selectedNetwork = (WifiNetwork) parent.getItemAtPosition(position);
                startActivity(new Intent(MainActivity.this, PasswordActivity.class));
            }
        });
        // From Android 6 on, scan results are only given with the location permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            showNetworks();
        } else {
            // Fine and coarse are asked under one code; until the answer comes the ListView has no
            // adapter.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequest);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked, which is fine location given the order asked above. An
        // empty result array, as on a cancelled request, leaves the list empty.
        if (requestCode == locationRequest && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showNetworks();
        }
    }

    private void showNetworks() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ArrayList<WifiNetwork> networks = new ArrayList<>();
        // Reads the scan the system already holds and starts no new one, so the list can be empty
        // or stale.
        for (ScanResult result : wifiManager.getScanResults()) {
            // Frequency and level ints become strings, e.g. a level of -60 is stored as "-60".
            networks.add(new WifiNetwork(result.SSID, result.BSSID, result.capabilities,
                    String.valueOf(result.frequency), String.valueOf(result.level)));
        }
        // Each call builds a fresh adapter that replaces any earlier one.
        networkList.setAdapter(new NetworkListAdapter(networks, this));
    }
}
