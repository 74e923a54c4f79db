package app.flow;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import download.PageClient;

import cymebex.allianceinternational.MainActivity;

/**
 * Installed by MainStepAction step 7, after setupWebView.
 */
public final class UrlOverrideClient extends PageClient {
    public final MainActivity activity;

    public UrlOverrideClient(MainActivity mainActivity) {
        super(mainActivity.getWebView().getCallbacks());
        this.activity = mainActivity;
    }

    // Hands tel: and mailto: links to an external app
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request yields the text "null".
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        if (!url.startsWith("tel:") && !url.startsWith("mailto:")) {
            // Returning false lets the WebView load every other URL itself.
            return false;
        }
        // The page client's openUri opens it, or shows a toast when no app can.
        getCallbacks().getOpenUri().invoke(Uri.parse(url));
        // Returning true keeps the WebView from also loading the link.
        return true;
    }
}
