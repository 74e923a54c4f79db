/*
 * Exercises the clients that the activity installs on its web view, with the activity launched and
 * both launch requests granted. Events are sent by calling the installed WebViewClient and
 * WebChromeClient directly. The tests then read the swipe layout, dialogs, toasts, started
 * activities and the web view shadow. Back presses and configuration changes go through the
 * activity and its controller.
 */
package cymebex.allianceinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cymebex.allianceinternational.webview.WebView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Page events, tel: and mailto: links, back and rotation. */
@RunWith(RobolectricTestRunner.class)
public class PageEventsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;

    @Before
    public void start() {
        Host.gps(true);
        controller = Host.launchGranted();
        activity = controller.get();
        webView = activity.getWebView();
    }

    @Test
    public void fullProgressAndFinishedPageStopRefreshing() {
        SwipeRefreshLayout swipe = activity.binding.swipeRefreshLayout;
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        swipe.setRefreshing(true);
        // 99 is not done yet, so refreshing stays on; only 100 stops it.
        chrome.onProgressChanged(webView, 99);
        Host.idle();
        assertTrue(swipe.isRefreshing());
        chrome.onProgressChanged(webView, 100);
        Host.idle();
        assertFalse(swipe.isRefreshing());

        swipe.setRefreshing(true);
        // A finished page also stops refreshing, whatever the progress was.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        Host.idle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void mainFrameLoadErrorShowsDialogWhoseTryAgainRestarts() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A failing script is not the main frame, so PageClient drops its error.
        client.onReceivedError(webView, Host.request("https://example.com/a.js", false), error());
        assertNull("a sub-resource error is ignored", ShadowAlertDialog.getLatestAlertDialog());

        client.onReceivedError(webView, Host.request("https://example.com/", true), error());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Check your internet connection and try again.", shadowOf(dialog).getMessage());
        // Behind the dialog, the failed page is replaced by a blank page.
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());

        // Try again restarts the activity: it finishes, and the same component is started again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent().getComponent(), shadowOf(Host.app()).getNextStartedActivity().getComponent());
    }

    @Test
    public void linkForAnotherAppOpensItOrToasts() {
        // back from the location settings the page is set up again, with the page client
        activity.onActivityResult(1011, Activity.RESULT_OK, null);
        Host.idle();
        // The client is read only after the reset, so the test uses the one installed then.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, Host.request("https://example.com/", true)));

        // A market: link is neither http nor https, so it goes to another app through ACTION_VIEW.
        assertTrue(client.shouldOverrideUrlLoading(webView, Host.request("market://details?id=a", true)));
        Intent opened = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=a", opened.getDataString());

        // From here Robolectric resolves each started intent, and starting fails when no app
        // matches. That failure ends in the toast instead of a crash.
        shadowOf(Host.app()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, Host.request("market://details?id=b", true)));
        assertEquals("No app found to perform this action", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void telAndMailtoOpenAnotherAppOrToastOtherLinksLoadInPlace() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A tel: link is handed to another app like any other non-web scheme.
        assertTrue(client.shouldOverrideUrlLoading(webView, Host.request("tel:+10000000000", true)));
        assertEquals("tel:+10000000000", shadowOf(Host.app()).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, Host.request("mailto:info@example.com", true)));
        Intent mail = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:info@example.com", mail.getDataString());

        // An https link still returns false and loads in the web view.
        assertFalse(client.shouldOverrideUrlLoading(webView, Host.request("https://example.com/b", true)));

        shadowOf(Host.app()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, Host.request("mailto:info@example.com", true)));
        assertEquals("No app found to perform this action", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullReloadsAndAScrolledPageCanScrollUp() throws Exception {
        SwipeRefreshLayout swipe = activity.binding.swipeRefreshLayout;
        // SwipeRefreshLayout offers no getter for its listener, so reflection reads the private
        // field to simulate a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // One pull reloads the page exactly once.
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // At scroll position 0 the web view cannot scroll up, so a pull refreshes. After scrolling
        // down 50 pixels it can scroll up, so the swipe layout leaves the gesture to the page.
        assertFalse(swipe.canChildScrollUp());
        webView.scrollTo(0, 50);
        assertTrue(swipe.canChildScrollUp());
    }

    @Test
    public void backGoesBackInThePageElseLeaves() {
        // With history in the web view, back goes back in the page and the activity stays open.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Without history, back leaves the activity.
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationShowsTheOrientation() {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Each change shows the new orientation's name as a toast.
        controller.configurationChange(config);
        assertEquals("landscape", ShadowToast.getTextOfLatestToast());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertEquals("portrait", ShadowToast.getTextOfLatestToast());
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                // A host lookup failure, as when offline; PageClient reads only its description.
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
    }
}
