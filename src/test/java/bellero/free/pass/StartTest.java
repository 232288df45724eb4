/*
 * Smoke test that the launcher opens MenuActivity and that its two buttons start the list and the
 * settings screens.
 */
package bellero.free.pass;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheMenuWhichOpensTheListAndTheSettings() {
        MenuActivity menu = Screens.launch();
        // onCreate registers the menu as instance, which other screens use to show its
        // interstitial.
        assertSame(menu, MenuActivity.instance);
        MainActivity list = Screens.tap(menu, R.id.btn_networks);
        SettingsActivity settings = Screens.tap(menu, R.id.btn_settings);
        assertNotNull(list);
        assertNotNull(settings);
    }
}
