/*
 * Checks start-up through Host under Robolectric: how permission answers lead to the page load,
 * how the web view and the GPS receiver are wired, and the GPS-off prompt. Each test sets the GPS
 * state before launching. Results are read from Robolectric shadows of toasts, dialogs, the web
 * view and activities started for a result, after Host.idle has run the queued main-thread work.
 */
package cymebex.allianceinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import app.download.DownloadHandler;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.BasePermissionListener;
import app.flow.GpsStatusReceiver;
import app.flow.UrlOverrideClient;
import download.ChromeClient;
import download.PageClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Start, and the GPS prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The URL expected after a normal start and after the reload that follows the settings screen.
     */
    private static final String PAGE = "file:///android_asset/a.html";

    @Test
    public void startWithPermissionsGrantedLoadsThePage() {
        Host.gps(true);
        MainActivity activity = Host.launchGranted().get();

        ShadowWebView web = shadowOf(activity.getWebView());
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient() instanceof UrlOverrideClient);
        assertTrue(web.getWebChromeClient() instanceof ChromeClient);
        assertTrue(web.getDownloadListener() instanceof DownloadHandler);
        WebSettings settings = activity.getWebView().getSettings();
        // All three settings must be on; one false fails the whole assertion.
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getAllowFileAccess());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(activity.getColor(R.color.colorname), activity.getWindow().getStatusBarColor());
        // Looks up the receivers registered on the application for the provider-change broadcast
        // and needs one of them to be a GpsStatusReceiver.
        assertTrue(shadowOf(Host.app()).getReceiversForIntent(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
                .stream().anyMatch(r -> r instanceof GpsStatusReceiver));
        // A null latest dialog means no dialog was shown at all during this start.
        assertNull("no GPS prompt while GPS is on", ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationDeniedShowsToastAndStillLoads() {
        Host.gps(true);
        MainActivity activity = Host.launch().get();
        // Denying the first request shows the toast. The next answer grants the request after it,
        // and the page is still loaded.
        Host.answer(false);
        assertEquals("Notification permission is required", ShadowToast.getTextOfLatestToast());
        Host.answer(true);
        assertEquals(PAGE, shadowOf(activity.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void notificationDexterErrorShowsToastThenAsksForLocation() {
        Host.gps(true);
        // another request is still open, so Dexter answers with an error
        Dexter.withContext(Host.app()).withPermission(Manifest.permission.CAMERA).withListener(new BasePermissionListener()).check();
        Host.launch();
        assertTrue(ShadowToast.showedToast("Notification permission is required"));
        // the location request ran all the same, and met the same error
        assertTrue(ShadowToast.showedToast("REQUEST_ONGOING"));
        Host.answer(false);
    }

    @Test
    public void gpsOffPromptsOnceAndEnableOpensSettingsThenReloads() {
        Host.gps(false);
        MainActivity activity = Host.launchGranted().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Back cannot dismiss the prompt, so the only ways out are its two buttons.
        assertFalse(shadowOf(prompt).isCancelable());

        // the receiver hears GPS still off: no second prompt
        activity.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        // The broadcast is delivered on the main looper, so it reaches the receiver only once idle
        // runs.
        Host.idle();
        // The count includes dismissed dialogs, so exactly 1 proves the receiver never built a
        // second prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The settings screen must be started for a result with request code 1011, which ties its
        // result to the reload.
        ShadowActivity.IntentForResult settings = Host.startedForResult(activity, "android.settings.LOCATION_SOURCE_SETTINGS");
        assertEquals(1011, settings.requestCode);

        // Loading a blank page first means a later PAGE URL can only come from a reload, not from
        // the first load.
        activity.getWebView().loadUrl("about:blank");
        // Even a canceled result from the settings screen must trigger the reload.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Host.idle();
        assertEquals(PAGE, shadowOf(activity.getWebView()).getLastLoadedUrl());
        // After the reload the client is a PageClient, not the UrlOverrideClient installed at
        // start.
        assertTrue(shadowOf(activity.getWebView()).getWebViewClient() instanceof PageClient);
    }

    @Test
    public void gpsPromptCancelClosesTheTask() {
        Host.gps(false);
        MainActivity activity = Host.launchGranted().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        // The negative button must finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gpsSeenOnAgainAllowsANewPrompt() {
        Host.gps(false);
        MainActivity activity = Host.launchGranted().get();
        Host.gps(true);
        activity.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        Host.idle();
        // Hearing GPS on clears the prompt flag, so a later GPS-off can show the prompt again.
        assertFalse(activity.gpsPromptShown);
    }
}
