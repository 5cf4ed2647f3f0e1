/*
 * Robolectric tests of the home screen against the local test server. They cover the menus,
 * notice, slides and drawer it shows, the double back press needed to leave, a menu request
 * answered with an error page, and the document pages its menu rows open. Drawer checks draw
 * frames by hand so the slide animation completes. Document checks follow the started
 * WebViewActivity and fetch its loaded URL again with OkHttp, because the test WebView does not
 * render the page.
 */
package com.norbelix.hsite;

import static com.norbelix.hsite.SignUpTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.norbelix.hsite.activity.MainActivity;
import com.norbelix.hsite.activity.WebViewActivity;
import com.norbelix.hsite.config.NetworkConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The home screen (ServerStartTest checks its list counts and deposit), its documents. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void homeShowsSlidesNoticesMenusAndDrawerAndBackLeavesOnSecondPress() throws Exception {
        final MainActivity home = TestApp.open(MainActivity.class, null);
        RecyclerView menu = home.findViewById(R.id.menuContainer);
        RecyclerView drawerMenu = home.findViewById(R.id.sliderMenuContainer);
        // The first four home menu rows, in the order the server lists them.
        String[] names = {"报名须知", "学车流程", "收费标准", "考试指南"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(TestApp.row(menu, i), R.id.menuName));
        }
        assertEquals("服务条款", text(TestApp.row(drawerMenu, 2), R.id.menuName));
        final ViewGroup notice = home.findViewById(R.id.scrollAdView);
        // The notices arrive asynchronously, so the test waits until the notice view's first
        // child, its TextView, shows the first notice.
        TestApp.waitUntil(() -> ((TextView) notice.getChildAt(0)).getText().toString().equals("春季班火热报名中，报名即享优惠"));
        SliderLayout slider = home.findViewById(R.id.slider);
        // Auto cycling is stopped so the slider cannot move between setCurrentPosition and the URL
        // read.
        slider.stopAutoCycle();
        for (int i = 0; i < 3; i++) {
            slider.setCurrentPosition(i, false);
            assertEquals(NetworkConfig.BASE_IP_ADDRESS + "/images/slide" + (i + 1) + ".png", slider.getCurrentSlider().getUrl());
        }

        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Both the drawer head and the about entry open the drawer. Back closes it without
        // finishing. frames lets each slide finish before isDrawerOpen is read.
        for (int id : new int[]{R.id.headMenuContent, R.id.aboutMenu}) {
            home.findViewById(id).performClick();
            frames(home);
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            home.onBackPressed();
            frames(home);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
        assertFalse(home.isFinishing());
        // With the drawer closed, the first back only shows a toast and the second one finishes.
        home.onBackPressed();
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuAnsweredWithAnErrorPageLeavesHomeOpen() throws Exception {
        // The menu list request gets an HTML error page once. settle takes the returned dispatcher
        // so the assertions run after that answered call.
        Dispatcher calls = TestApp.answerOnce("/explain/explainList", "<html><body>502 Bad Gateway</body></html>");
        MainActivity home = TestApp.open(MainActivity.class, null);
        TestApp.settle(calls);
        // A body that is not the expected JSON leaves the menu empty and the screen open.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.menuContainer)).getAdapter().getItemCount());
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeMenuItemOpensItsDocumentWithItsName() throws Exception {
        opensDocument(R.id.menuContainer, 1, "学车流程");
    }

    @Test
    public void drawerMenuItemOpensItsCompanyDocument() throws Exception {
        opensDocument(R.id.sliderMenuContainer, 0, "关于我们");
    }

    /** Lets 50 frames of 16 ms pass, each drawn, as the screen would (the drawer slides as it is drawn). */
    private static void frames(Activity activity) {
        // A 1×1 bitmap is enough, because only the draw passes matter, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Opens home, taps the row at position in the list listId, and checks that the page's title
     * and its document's HTML title both equal name.
     */
    private static void opensDocument(int listId, int position, String name) throws Exception {
        final MainActivity home = TestApp.open(MainActivity.class, null);
        TestApp.row((RecyclerView) home.findViewById(listId), position).performClick();
        // The page is started asynchronously after the tap, so the test waits for the intent
        // before following it.
        TestApp.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        WebViewActivity page = (WebViewActivity) TestApp.follow(home);
        assertEquals(name, text(page, R.id.headRepeatTitle));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // Fetches the URL the WebView was given and checks the served page's title, since the test
        // WebView loads nothing itself.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html, html.contains("<title>" + name + "</title>"));
    }
}
