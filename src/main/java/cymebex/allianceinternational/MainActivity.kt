/*
 * Hosts a web page in a WebView inside a swipe-to-refresh layout, with the views bound by hand in
 * onCreate. onCreate binds the views, prepares a progress dialog and the status bar, wires the
 * test button and refresh listeners, starts the notification-permission step, and registers a
 * receiver for location-provider changes that onDestroy unregisters. The companion's static
 * helpers take the activity as an argument to configure the WebView, dismiss the progress dialog
 * and show the GPS prompt. They share the activity's binding, progressDialog and gpsPromptShown
 * fields. binding is non-null only between onCreate and onDestroy.
 */
package cymebex.allianceinternational

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.karumi.dexter.Dexter

import kotlinx.coroutines.launch

import databinding.ActivityMainBinding

import download.ChromeClient
import download.PageClient
import app.download.DownloadHandler
import app.flow.ActivityBindingHolder
import app.flow.DialogClickListener
import app.flow.GeoPermissionRequest
import app.flow.GpsStatusReceiver
import app.flow.MainStepAction
import app.flow.MainStepCallback
import app.flow.StepRunner
import app.flow.TestButtonClickListener
import app.media.picker.MediaPicker
import app.media.picker.NotificationPermissionErrorListener
import app.media.picker.SinglePermissionListener

import cymebex.allianceinternational.webview.WebView
import cymebex.allianceinternational.webview.WebViewCallbacks

class MainActivity : AppCompatActivity() {
    /**
     * Exposed as a plain Java field, so other classes can read and replace it directly.
     */
    @JvmField
    var fileChooserCallback: ValueCallback<*>? = null
    /**
     * Built when the activity object is constructed, before onCreate runs, with step 0 as its
     * action.
     */
    @JvmField
    val mediaPicker = MediaPicker(this, MainStepAction(this, 0))
    /**
     * Null before onCreate and after onDestroy; the webView getter and onBackPressed use `!!`, so
     * they throw NullPointerException outside that window.
     */
    @JvmField
    var binding: ActivityMainBinding? = null
    /**
     * Left uninitialized until onCreate, which is why dismissProgressDialog checks isInitialized
     * first.
     */
    lateinit var progressDialog: Dialog
    lateinit var gpsStatusReceiver: GpsStatusReceiver
    @JvmField
    var gpsPromptShown = false

    companion object {
        /**
         * Dismisses only when the activity is not finishing, the dialog has been created and it is
         * showing; otherwise it does nothing.
         */
        @JvmStatic
        fun dismissProgressDialog(activity: MainActivity) {
            if (!activity.isFinishing &&
                activity::progressDialog.isInitialized &&
                activity.progressDialog.isShowing
            ) {
                activity.progressDialog.dismiss()
            }
        }

        /**
         * Builds the callbacks from step callbacks 1, 2, 3 and 5, step action 2 and a geolocation
         * request handler. It then configures settings, clears the cache, enables cookies, and
         * attaches the download listener and both clients.
         */
        @JvmStatic
        fun setupWebView(activity: MainActivity) {
            val callbacks = WebViewCallbacks(
                MainStepCallback(activity, 1),
                MainStepCallback(activity, 2),
                MainStepAction(activity, 2),
                MainStepCallback(activity, 3),
                MainStepCallback(activity, 5),
                GeoPermissionRequest(activity)
            )
            val webView = activity.webView
            // Must be assigned before the `PageClient` and `ChromeClient` below read `webView.callbacks`.
            webView.callbacks = callbacks

            val client = PageClient(webView.callbacks)
            val chromeClient = ChromeClient(webView.callbacks)

            // Enables JavaScript and DOM storage, and lets pages load file and content URIs.
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true
            }

            // Clear the cache directory, deepest entries first.
            webView.context.cacheDir.walkBottomUp().fold(true) { result, file ->
                (file.delete() || !file.exists()) && result
            }

            webView.settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                setBuiltInZoomControls(false)
                displayZoomControls = false
                setSupportZoom(false)
                databaseEnabled = true
            }

            // Starts cookie syncing and lets this WebView accept cookies set by third-party sites.
            CookieSyncManager.getInstance().startSync()
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

            // The download handler is given the WebView itself.
            webView.setDownloadListener(DownloadHandler(webView))
            webView.webViewClient = client
            webView.webChromeClient = chromeClient
        }

        /**
         * Once gpsPromptShown is true, the GPS provider is not queried again. The flag is set
         * before the non-cancelable dialog shows, so repeated calls do not stack dialogs.
         */
        @JvmStatic
        fun checkGpsEnabled(activity: MainActivity) {
            if (!activity.gpsPromptShown) {
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    activity.gpsPromptShown = true
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage("GPS is disabled. Please enable GPS to use this feature.")
                    builder.setCancelable(false)
                    // The two buttons share one listener type, told apart by the codes 0 and 1.
                    builder.setPositiveButton("Enable GPS", DialogClickListener(0, activity))
                    builder.setNegativeButton("Cancel", DialogClickListener(1, activity))
                    builder.create().show()
                }
            }
        }
    }

    /**
     * Reads through binding with `!!`, so it throws once onDestroy has cleared binding.
     */
    val webView: WebView
        get() = binding!!.webView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false)
        // missingId always holds the ID being looked up, so the exception names the first absent
        // view. For example, if the swipe layout is found but not the button, the message names
        // R.id.testButton. The root view must be a RelativeLayout, or the cast throws.
        val viewBinding = run {
            var missingId = R.id.swipe_refresh_layout
            val swipeLayout: SwipeRefreshLayout? = view.findViewById(R.id.swipe_refresh_layout)
            if (swipeLayout != null) {
                missingId = R.id.testButton
                val button: Button? = view.findViewById(R.id.testButton)
                if (button != null) {
                    missingId = R.id.webView
                    val pageView: WebView? = view.findViewById(R.id.webView)
                    if (pageView != null) {
                        return@run ActivityMainBinding(view as RelativeLayout, swipeLayout, button, pageView)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Stored before setContentView, so the webView getter works as soon as the view is shown.
        binding = viewBinding
        setContentView(view)

        // Not cancelable, so only code that calls dismissProgressDialog can close it.
        progressDialog = Dialog(this).apply {
            setContentView(R.layout.progress_dialog_view)
            setCancelable(false)
            // A transparent background, so only the dialog's layout shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Assigning this flag alone clears any other system UI flags and asks for dark status bar
        // icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Hide the action bar.
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorname)

        with(viewBinding) {
            // The test button listener gets code 4.
            testButton.setOnClickListener(TestButtonClickListener(4, this@MainActivity))

            // Two separate holders wrap the same binding: one handles refresh, the other decides
            // whether the child can scroll up.
            swipeRefreshLayout.setOnRefreshListener(ActivityBindingHolder(viewBinding))
            swipeRefreshLayout.setOnChildScrollUpCallback(ActivityBindingHolder(viewBinding))
        }

        // Step 5 is the action for a granted permission and step 6 the dismiss action. Before
        // Android 13 (TIRAMISU) there is no runtime notification permission, so step 5 runs right
        // away.
        MainStepAction(this, 5).run {
            MainStepAction(this@MainActivity, 6).let { dismiss ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    this.invoke()
                } else {
                    // Dexter asks for the permission; the listener gets both step actions, and the
                    // error listener gets only the dismiss action.
                    Dexter.withContext(this@MainActivity)
                        .withPermission("android.permission.POST_NOTIFICATIONS")
                        .withListener(SinglePermissionListener(this@MainActivity, this@run, dismiss))
                        .withErrorListener(
                            NotificationPermissionErrorListener(this@MainActivity, dismiss)
                        )
                        .check()
                }
            }
        }

        // The receiver is registered for location-provider changes, with step callback 6.
        gpsStatusReceiver = GpsStatusReceiver(MainStepCallback(this, 6))
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(gpsStatusReceiver, filter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 1011 restarts the `StepRunner.runSteps` flow, with steps 3 and 4. Results
        // with other codes only reach `super`.
        if (requestCode == 1011) {
            // Runs in lifecycleScope, so the flow is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                StepRunner.runSteps(
                    this@MainActivity,
                    MainStepAction(this@MainActivity, 3),
                    MainStepAction(this@MainActivity, 4)
                )
            }
        }
    }

    /**
     * Back steps through the WebView's history first, and leaves the activity only when there is
     * no page to go back to.
     */
    override fun onBackPressed() {
        if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape or portrait return early, so no toast is shown.
        val message = when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> return
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears binding before unregistering the receiver; any later webView access throws.
        binding = null
        unregisterReceiver(gpsStatusReceiver)
    }
}
