/*
 * Adds one late-set field to the platform web view. Reading `callbacks` before it is assigned
 * throws UninitializedPropertyAccessException.
 */
package cymebex.allianceinternational.webview

import android.content.Context
import android.util.AttributeSet

/**
 * The page view of layout activity_main. `callbacks` is set by `MainActivity.setupWebView` and read
 * by the clients it installs.
 */
class WebView(context: Context, attrs: AttributeSet?) : android.webkit.WebView(context, attrs) {
    lateinit var callbacks: WebViewCallbacks
}
