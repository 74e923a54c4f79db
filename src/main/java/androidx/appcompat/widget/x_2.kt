package androidx.appcompat.widget

import f4.a_2
import f4.l_2
import f4.p

/**
 * The web view's callbacks, in the order `MainActivity.setupWebView` passes them: load error text,
 * progress, page finished, a URI for another app, the file chooser's `ValueCallback`, and a
 * geolocation prompt's origin and callback.
 */
class x_2(
    val onError: l_2,
    val onProgress: l_2,
    val onPageFinished: a_2,
    val openUri: l_2,
    val onFileChooser: l_2,
    val onGeolocationPrompt: p,
)
