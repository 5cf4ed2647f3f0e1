package com.norbelix.hsite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norbelix.hsite.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The app starts as Android starts it: the manifest's application, then its launcher activity.
 * Without a server: the tests that start one (TestServer) share a Robolectric sandbox whose NetworkConfig
 * holds the server's address, so this one asks for a sandbox of its own (a distinct instrumentation
 * configuration) and clears the address settings before NetworkConfig loads there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.norbelix.hsite.config")
public class StartTest {

    @Test
    public void launcherOpensHomeScreenAndStaysOpenWithoutServer() throws Exception {
        System.clearProperty("hsite.server");
        System.clearProperty("hsite.pay");
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof HSiteApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(home instanceof MainActivity);
        for (int id : new int[]{R.id.slider, R.id.scrollAdView, R.id.menuContainer, R.id.sliderMenuContainer, R.id.drawerLayout}) {
            assertNotNull(home.findViewById(id));
        }
        // No server answers here: the failed menu requests report on the main thread, the screen stays.
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(home.isFinishing());
    }
}
