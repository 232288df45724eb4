/*
 * Preference screen that checks the WPA and WEP password lengths and writes them into the private
 * "pref_app" file under their own keys, which PasswordActivity reads. Both change listeners return
 * false, so the EditTextPreference entries never save their own values; only the copy written here
 * through the shared editor is kept. Two more entries open the store page for this package or
 * share its store link as plain text.
 */
package bellero.free.pass;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

public class SettingsFragment extends PreferenceFragment {
    /**
     * Public and static so PasswordActivity can open the same file and read the same keys.
     */
    public static String prefsName = "pref_app";
    public static String wpaLengthKey = "wpa_length";
    public static String wepLengthKey = "wep_length";
    private EditTextPreference wpaLengthPref;
    private EditTextPreference wepLengthPref;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        prefs = getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // One editor serves both listeners; each change is written with commit, which saves
        // synchronously before returning.
        prefsEditor=prefs.edit();
        wepLengthPref = (EditTextPreference) findPreference("pref_wep_length");
        wpaLengthPref = (EditTextPreference) findPreference("pref_wpa_length");
        wpaLengthPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (isValidLength(newValue)) {
                    prefsEditor.putString(wpaLengthKey, (String) newValue);
                    prefsEditor.commit();
                }
                // Returning false rejects the change for the preference itself, so its field keeps
                // the old text even after a valid value is saved under wpaLengthKey.
                return false;
            }
        });
        wepLengthPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Same flow as the WPA listener, writing under wepLengthKey instead.
                if (isValidLength(newValue)) {

                    prefsEditor.putString(wepLengthKey, (String) newValue);
                    prefsEditor.commit();

                }
                return false;
            }
        });
        findPreference("pref_vote").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The market: scheme hands the page for this package to a store app; startActivity
                // throws ActivityNotFoundException if nothing can handle it.
                String url = "market://details?id=" +getActivity().getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return false;
            }
        });
        findPreference("pref_share").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getActivity().getPackageName());
                sendIntent.setType("text/plain");
                // Without a chooser, the system picks or asks for a receiving app for the
                // plain-text link.
                startActivity(sendIntent);
                return false;
            }
        });
    }
    /**
     * Accepts values below 22: 21 passes, while 22 shows a toast and is rejected. A value that
     * Integer.valueOf can't read, such as an empty field, is rejected without a toast.
     */
    private boolean isValidLength(Object valueObject){
            int value;
            try {
                // EditTextPreference passes its new value as a String, so the cast holds;
                // surrounding spaces or decimals fail the parse.
                value = Integer.valueOf((String)valueObject);
            } catch (NumberFormatException e) {
                return false;
            }
            if(value<22){
                return true;
            }else{
                Toast.makeText(getActivity(),valueObject+ " "+getResources().getString(R.string.invalid_number),Toast.LENGTH_SHORT).show();
                return false;
        }



    }
}
