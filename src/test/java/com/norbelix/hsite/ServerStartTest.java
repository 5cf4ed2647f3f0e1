/*
 * Launches the app's launcher activity against the test server and checks the home screen against
 * the server's data file. The expected menu sizes and deposit are read from that file. The test
 * then waits until the main menu, the drawer menu and the application's deposit all match, prints
 * the current slide, the deposit and every visible text, and asserts the three values.
 * TestServer.start has to run before any activity is built, so that the app's network settings
 * already point at the server.
 */
package com.norbelix.hsite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's home screen fills its menus and the deposit from the server stand-in's data file,
 * and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerStartTest {

    @BeforeClass
    public static void startServer() {
        // Sets the hsite.server and hsite.pay system properties before any screen of this class is
        // built.
        TestServer.start();
    }

    @Test
    public void homeScreenShowsTheServersLists() throws Exception {
        // The path is relative, so it resolves against the working directory the test JVM runs in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The array sizes are the item counts the two lists must reach: explains for the main
        // menu, companyExplains for the drawer menu.
        int menuCount = data.getAsJsonArray("explains").size();
        int drawerMenuCount = data.getAsJsonArray("companyExplains").size();
        double deposit = data.get("deposit").getAsDouble();

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is resolved from the launch intent, so the test follows whatever the
        // manifest names.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView menu = home.findViewById(R.id.menuContainer);
        RecyclerView drawerMenu = home.findViewById(R.id.sliderMenuContainer);

        // Both lists and the deposit fill in asynchronously; waitUntil idles the main looper until
        // all three hold, for at most 10 seconds.
        TestApp.waitUntil(() -> menu.getAdapter().getItemCount() == menuCount
                && drawerMenu.getAdapter().getItemCount() == drawerMenuCount && HSiteApplication.deposit == deposit);
        SliderLayout slider = home.findViewById(R.id.slider);
        System.out.println("Home screen: slide " + slider.getCurrentSlider().getUrl() + ", deposit " + HSiteApplication.deposit
                + ", texts " + texts(home.getWindow().getDecorView(), new ArrayList<String>()));
        assertEquals(menuCount, menu.getAdapter().getItemCount());
        assertEquals(drawerMenuCount, drawerMenu.getAdapter().getItemCount());
        // A tolerance of 0.001 absorbs any rounding in the double comparison.
        assertEquals(deposit, HSiteApplication.deposit, 0.001);
    }

    /** The texts the screen shows (the notice, menu names, buttons), in view order. */
    private static List<String> texts(View view, List<String> texts) {
        // A TextView with non-empty text is recorded and not descended into, and an empty one is
        // skipped; buttons count too, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so the list follows the view
            // tree's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        // The list passed in is returned, so every recursive call appends to the same list.
        return texts;
    }
}
