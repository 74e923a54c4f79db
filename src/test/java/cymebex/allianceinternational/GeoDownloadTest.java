/*
 * Checks how the activity handles the page's geolocation prompts and its downloads. A prompt is
 * sent through the web chrome client and a download through the web view's download listener. The
 * test then reads the recorded callback answer, the latest toast or the DownloadManager shadow.
 */
package cymebex.allianceinternational;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.BasePermissionListener;

import cymebex.allianceinternational.webview.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The page's geolocation prompt, and downloads. */
@RunWith(RobolectricTestRunner.class)
public class GeoDownloadTest {
    private MainActivity activity;
    private Object[] answer;
    /**
     * Records origin, allow and retain together, so all three can be compared in one assertion.
     */
    private final GeolocationPermissions.Callback callback = (origin, allow, retain) -> answer = new Object[] {origin, allow, retain};

    @Before
    public void start() {
        Host.gps(true);
        activity = Host.launch().get();
        // Of the two Dexter requests made at launch, this grants the first; each test answers the
        // second itself.
        Host.answer(true);
    }

    @Test
    public void geolocationPromptAsksForLocationThenAllowsTheOriginWithoutRetaining() {
        // Denying the second launch request leaves location ungranted, so the prompt has to ask
        // for it again.
        Host.answer(false);
        prompt("https://example.com");
        assertNull("not before the location answer", answer);
        assertTrue(Host.answer(true));
        // The origin is allowed, but retain is false, so the permission is not kept beyond this
        // page.
        assertArrayEquals(new Object[] {"https://example.com", true, false}, answer);
    }

    @Test
    public void dexterErrorOnTheLocationRequestShowsItsName() {
        Host.answer(true);
        // This camera request stays unanswered, so the location request that follows fails with
        // REQUEST_ONGOING.
        Dexter.withContext(activity).withPermission(Manifest.permission.CAMERA).withListener(new BasePermissionListener()).check();
        prompt("https://example.com");
        assertEquals("REQUEST_ONGOING", ShadowToast.getTextOfLatestToast());
        assertNull(answer);
        // Answers the open camera request, so no DexterActivity is left pending.
        Host.answer(false);
    }

    @Test
    public void downloadIsQueuedWithThePageCookiesAndUserAgent() {
        Host.answer(true);
        String url = "https://example.com/files/report.pdf";
        // The cookie set for this URL has to be copied into the download request.
        CookieManager.getInstance().setCookie(url, "session=abc");
        // The arguments are the URL, user agent, content disposition, MIME type and length. The
        // saved name comes from the disposition.
        shadowOf(activity.getWebView()).getDownloadListener()
                .onDownloadStart(url, "TestAgent/1.0", "attachment; filename=report.pdf", "application/pdf", 10);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(url, request.getUri().toString());
        assertTrue(request.getRequestHeaders().contains(Pair.create("cookie", "session=abc")));
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "TestAgent/1.0")));
        // The file is saved under the public Download folder, named from the disposition.
        assertTrue(request.getDestination().getPath().endsWith("/Download/report.pdf"));
        assertEquals("Downloading report.pdf", ShadowToast.getTextOfLatestToast());

        // A data: URL with no disposition is the second case.
        shadowOf(activity.getWebView()).getDownloadListener()
                .onDownloadStart("data:text/plain;base64,QQ==", "TestAgent/1.0", null, "text/plain", 1);
        assertEquals("an inline download is not queued", 1, downloads.getRequestCount());
    }

    private void prompt(String origin) {
        WebView webView = activity.getWebView();
        // Called as the web view would call it when a page asks for the position; idling lets
        // Dexter's request start.
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(origin, callback);
        Host.idle();
    }
}
