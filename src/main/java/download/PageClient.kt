/*
 * Forwards web view events to `callbacks` but filters two of them: errors of sub-resources are
 * dropped, and only links whose scheme is neither http nor https leave the web view.
 */
package download

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cymebex.allianceinternational.webview.WebViewCallbacks

/**
 * Hands a main-frame load error, a finished page and a link that is neither http nor https to the
 * callbacks.
 */
open class PageClient(protected val callbacks: WebViewCallbacks) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        // A failing script or image, such as a request for `a.js`, never reaches `onError`.
        if (request.isForMainFrame) {
            callbacks.onError(error.description.toString())
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        callbacks.onPageFinished()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Returning false lets the web view load the link itself. A `tel:` or `market:` link
        // returns true and goes to `openUri` instead.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        callbacks.openUri(uri)
        return true
    }
}
