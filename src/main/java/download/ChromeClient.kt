/*
 * Each override passes the platform's arguments on to the matching lambda in `callbacks` and does
 * nothing more.
 */
package download

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import cymebex.allianceinternational.webview.WebViewCallbacks

/**
 * Hands the page's progress, file inputs and geolocation prompts to the callbacks.
 */
class ChromeClient(private val callbacks: WebViewCallbacks) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        callbacks.onProgress(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        callbacks.onFileChooser(filePathCallback)
        // Returning true tells the web view that the app answers `filePathCallback` itself,
        // instead of the web view using its default chooser.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        callbacks.onGeolocationPrompt(origin, callback)
    }
}
