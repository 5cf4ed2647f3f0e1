/*
 * Opens the feedback screen and the service-items page with explicit intents and checks their
 * titles. On the feedback screen, the submit button must neither close the screen nor start
 * another one, while the back button closes it. For the service-items page, the WebView loads the
 * url extra it was given, and its client loads tapped links inside itself.
 */
package com.norbelix.hsite;

import static com.norbelix.hsite.SignUpTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.view.View;

import com.norbelix.hsite.activity.FeedbackActivity;
import com.norbelix.hsite.activity.ServiceItemsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The feedback screen and the service items page. */
@RunWith(RobolectricTestRunner.class)
public class SimpleScreensTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void feedbackOpensWithItsLayoutAndItsButtonDoesNothing() throws Exception {
        FeedbackActivity feedback = TestApp.open(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        assertEquals("意见反馈", text(feedback, R.id.headRepeatTitle));
        ArrayList<View> submit = new ArrayList<>();
        // The submit button is found by its label rather than by an id.
        feedback.getWindow().getDecorView().findViewsWithText(submit, "提交", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        assertFalse(feedback.isFinishing());
        // getNextStartedActivity returns null when nothing has been started.
        assertNull(shadowOf(feedback).getNextStartedActivity());
        feedback.findViewById(R.id.back).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void serviceItemsLoadTheirPageInTheWebViewAndLinksStayInside() throws Exception {
        // Calling start again reuses the running server and returns its base address.
        String page = TestServer.start() + "/pages/companyExplain/3.html";
        ServiceItemsDetailActivity items = TestApp.open(ServiceItemsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceItemsDetailActivity.class).putExtra("url", page));
        assertEquals("服务条款", text(items, R.id.headRepeatTitle));
        WebView webView = items.findViewById(R.id.serviceItemsDetail);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        String link = TestServer.start() + "/pages/companyExplain/1.html";
        // true means the client handled the link itself; the next check shows it loaded the link
        // into the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertFalse(items.isFinishing());
    }
}
