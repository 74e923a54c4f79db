/*
 * Zero-argument action whose step number, fixed at construction, picks one thing to do on the main
 * activity. The choices are: answer the stored file chooser callback with null, restart the
 * activity, stop the refresh indicator, load the local page, check GPS, or go through
 * runWithLocationPermission. invoke only calls run, so either can be used. Steps 5 and 6 create a
 * step 9 instance, and step 9 and higher fall to the default branch that launches the permission
 * flow coroutine.
 */
package app.flow;

import android.webkit.ValueCallback;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.media.picker.LocationPermissionKt;

import databinding.ActivityMainBinding;

import app.media.callbacks.PermissionCallback;

import cymebex.allianceinternational.MainActivity;

public final class MainStepAction extends Lambda<Unit> implements PermissionCallback {
    public final MainActivity activity;
    public final int step;

    public MainStepAction(MainActivity mainActivity, int step) {
        super(0);
        this.step = step;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        // Always calls run() and returns Unit, whatever the step.
        Unit unit = Unit.INSTANCE;
        switch (this.step) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            case 2:
                run();
                return unit;
            case 3:
                run();
                return unit;
            case 4:
                run();
                return unit;
            case 5:
                run();
                return unit;
            case 6:
                run();
                return unit;
            case 7:
                run();
                return unit;
            case 8:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }

    // Runs the action selected by the step number on the activity
    public final void run() {
        int currentStep = this.step;
        MainActivity mainActivity = this.activity;
        switch (currentStep) {
            case 0:
                // Null is sent as the answer, and then the field is cleared so a later pick does
                // not answer the same callback again.
                ValueCallback valueCallback = mainActivity.fileChooserCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(null);
                }
                mainActivity.fileChooserCallback = null;
                MainActivity.dismissProgressDialog(mainActivity);
                return;
            case 1:
                mainActivity.finish();
                // finish comes first; starting the same Intent afterwards opens a new instance of
                // the activity.
                mainActivity.startActivity(mainActivity.getIntent());
                return;
            case 2:
                // lifecycleScope runs on the main dispatcher, which the refresh layout needs, and
                // EmptyCoroutineContext adds nothing to that context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopRefreshOnceCoroutine(mainActivity, null));
                return;
            case 3:
                MainActivity.setupWebView(mainActivity);
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                // binding must already be set when this step runs, or checkNotNull throws.
                Intrinsics.checkNotNull(activityMainBinding);
                activityMainBinding.webView.loadUrl("file:///android_asset/a.html");
                return;
            case 4:
                MainActivity.checkGpsEnabled(mainActivity);
                return;
            case 5:
                // When the step 9 action is invoked, it reaches the default branch below and
                // launches the permission flow coroutine.
                LocationPermissionKt.runWithLocationPermission(mainActivity, new MainStepAction(mainActivity, 9));
                return;
            case 6:
                LocationPermissionKt.runWithLocationPermission(mainActivity, new MainStepAction(mainActivity, 9));
                return;
            case 7:
                MainActivity.setupWebView(mainActivity);
                ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                Intrinsics.checkNotNull(activityMainBinding2);
                activityMainBinding2.webView.loadUrl("file:///android_asset/a.html");
                // This is set after setupWebView and loadUrl, so this client replaces any client
                // set on the view before it.
                mainActivity.getWebView().setWebViewClient(new UrlOverrideClient(mainActivity));
                return;
            case 8:
                MainActivity.checkGpsEnabled(mainActivity);
                return;
            default:
                // permissionFlowCoroutine builds the coroutine from the activity, and launching it
                // on lifecycleScope ties it to the activity's lifecycle.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, PermissionFlowCoroutineKt.permissionFlowCoroutine(mainActivity));
                return;
        }
    }
}
