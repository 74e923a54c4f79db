package cymebex.allianceinternational.webview

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback

/**
 * The web view's callbacks, in the order `MainActivity.setupWebView` passes them: load error text,
 * progress, page finished, a URI for another app, the file chooser's `ValueCallback`, and a
 * geolocation prompt's origin and callback.
 */
class WebViewCallbacks(
    val onError: (String) -> Unit,
    val onProgress: (Int) -> Unit,
    val onPageFinished: () -> Unit,
    val openUri: (Uri) -> Unit,
    val onFileChooser: (ValueCallback<Array<Uri>>?) -> Unit,
    val onGeolocationPrompt: (String?, GeolocationPermissions.Callback?) -> Unit,
)
