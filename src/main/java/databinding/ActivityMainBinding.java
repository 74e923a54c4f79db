/*
 * Holds the root layout, the pull-to-refresh container, the test button and the app's own WebView
 * subclass in final fields set once. The tests reach the swipe layout and the test button through
 * these fields.
 */
package databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cymebex.allianceinternational.webview.WebView;

/**
 * The views of layout activity_main, looked up by MainActivity.
 */
public final class ActivityMainBinding {
    public final RelativeLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Button testButton;
    public final WebView webView;

    public ActivityMainBinding(RelativeLayout root, SwipeRefreshLayout swipeRefreshLayout, Button testButton, WebView webView) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.testButton = testButton;
        this.webView = webView;
    }
}
