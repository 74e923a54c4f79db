/*
 * One-argument callback whose step, fixed at construction, decides how the argument is read: as a
 * picked file list, a load error message, a number, a Uri to open, a file chooser callback, or a
 * Boolean. Step 5 stores the chooser callback, shows the progress dialog and asks mediaPicker for
 * permissions, passing a step 4 instance. Step 4 later hands the picked files to onFilesPicked,
 * which answers and clears the stored callback. Steps 6 and higher take the Boolean branch.
 */
package app.flow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.media.picker.MediaPicker;

import cymebex.allianceinternational.MainActivity;

public final class MainStepCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final int step;

    public MainStepCallback(MainActivity mainActivity, int step) {
        super(1);
        this.step = step;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Each branch casts obj to its own type, so an argument of the wrong type throws
        // ClassCastException.
        switch (this.step) {
            case 0:
                onFilesPicked((List) obj);
                return unit;
            case 1:
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "message");
                Log.d("1221", "initWebView: error --> ".concat(message));
                MainActivity mainActivity = this.activity;
                // Failures from stopLoading are ignored so the view still goes back and is
                // blanked.
                try {
                    mainActivity.getWebView().stopLoading();
                } catch (Exception unused) {
                }
                if (mainActivity.getWebView().canGoBack()) {
                    mainActivity.getWebView().goBack();
                }
                // about:blank is loaded last, after any goBack, so the view ends on a blank page
                // behind the dialog.
                mainActivity.getWebView().loadUrl("about:blank");
                MainStepAction mainStepAction = new MainStepAction(mainActivity, 1);
                AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
                Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Check your internet connection and try again.");
                // Kind 2 sends the positive button to mainStepAction.invoke(), which is step 1 and
                // restarts the activity.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Try Again", new DialogClickListener(2, mainStepAction));
                alertDialog.show();
                return unit;
            case 2:
                // Only exactly 100 stops the refresh indicator; 99 or 50 leave it running.
                if (((Number) obj).intValue() == 100) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopRefreshCoroutine(this.activity, null));
                }
                return unit;
            case 3:
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intrinsics.checkNotNullParameter(this.activity, "<this>");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    this.activity.startActivity(intent);
                } catch (Exception unused2) {
                    Toast.makeText(this.activity, "No app found to perform this action", Toast.LENGTH_SHORT).show();
                }
                return unit;
            case 4:
                onFilesPicked((List) obj);
                return unit;
            case 5:
                ValueCallback valueCallback = (ValueCallback) obj;
                Intrinsics.checkNotNullParameter(valueCallback, "it");
                MainActivity mainActivity2 = this.activity;
                // The callback is stored before the picker starts so that the step 4 callback can
                // answer it later.
                mainActivity2.fileChooserCallback = valueCallback;
                Log.d("debug", String.valueOf(valueCallback));
                // The dialog is shown only while the activity is not finishing, and only if the
                // dialog exists and is not already showing.
                if (!mainActivity2.isFinishing()) {
                    Dialog dialog = mainActivity2.progressDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }
                MediaPicker mediaPicker = mainActivity2.mediaPicker;
                mediaPicker.requestPermissions(new MainStepCallback(mainActivity2, 4));
                return unit;
            default:
                // false runs checkGpsEnabled again; true only clears gpsPromptShown.
                if (!((Boolean) obj).booleanValue()) {
                    MainActivity.checkGpsEnabled(this.activity);
                } else {
                    this.activity.gpsPromptShown = false;
                }
                return unit;
        }
    }

    /**
     * Step 0 only logs the list and shows its text in a long toast. Other steps hand the list to
     * the stored chooser callback, clear it and close the progress dialog.
     */
    public final void onFilesPicked(List list) {
        int currentStep = this.step;
        MainActivity mainActivity = this.activity;
        switch (currentStep) {
            case 0:
                // Step 0 leaves fileChooserCallback and the progress dialog untouched.
                Toast.makeText(mainActivity, String.valueOf(list), Toast.LENGTH_LONG).show();
                Log.d("appDebug", "picked Uris -> " + list);
                return;
            default:
                ValueCallback valueCallback = mainActivity.fileChooserCallback;
                if (valueCallback != null) {
                    // A list of two Uris becomes a Uri array of length two; a null list is passed
                    // on as null, not as an empty array.
                    valueCallback.onReceiveValue(list != null ? (Uri[]) list.toArray(new Uri[0]) : null);
                }
                // After the field is cleared, a second result finds null and answers nothing.
                mainActivity.fileChooserCallback = null;
                MainActivity.dismissProgressDialog(mainActivity);
                return;
        }
    }
}
