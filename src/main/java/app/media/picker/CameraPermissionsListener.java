/*
 * Receives the outcome of a multi-permission Dexter request made for a MediaPicker and turns it
 * into either the granted action or a call to host.launchSelection with null. Every result that is
 * not a full grant ends in that call. Rationale prompts are skipped by continuing the request at
 * once.
 */
package app.media.picker;

import android.util.Log;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import cymebex.allianceinternational.R;

/**
 * Three outcomes. All granted runs onGranted. Any permanent denial shows a message and launches
 * with null. A denial that is not permanent launches with null without a message.
 */
public final class CameraPermissionsListener implements MultiplePermissionsListener {
    /**
     * Runs only when every requested permission is granted; that branch does not call
     * launchSelection itself.
     */
    public final Function0<Unit> onGranted;

    public CameraPermissionsListener(Function0<Unit> onGranted, MediaPicker mediaPicker) {
        this.onGranted = onGranted;
        this.host = mediaPicker;
    }

    public final MediaPicker host;

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // A null token is ignored; otherwise the request goes on with no rationale shown to the
        // user.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The report must be non-null, or this check throws before any branch runs.
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.onGranted.invoke();
        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            MediaPicker mediaPicker = this.host;

            // The message is read from the host's context, so the host must still have a context
            // when the report arrives.
            String message = mediaPicker.getContext().getString(R.string.need_camera_file_permission);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            Toast.makeText(mediaPicker.getContext(), message, Toast.LENGTH_LONG).show();

            // Permission is denied permanently
            StringBuilder builder = new StringBuilder("denied ");
            List<PermissionDeniedResponse> deniedPermissionResponses = multiplePermissionsReport.getDeniedPermissionResponses();
            Intrinsics.checkNotNullExpressionValue(deniedPermissionResponses, "getDeniedPermissionResponses(...)");
            // The list is sized to the denied count, so two denied permissions give capacity two;
            // 10 is used only if the source were not a Collection.
            ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deniedPermissionResponses, 10));
            for (PermissionDeniedResponse response : deniedPermissionResponses) {
                list.add(response.getPermissionName());
            }
            // Logs text such as "denied [A, B]" under the appDebug tag, in the order Dexter
            // reports the denials.
            Log.d("appDebug", builder.append(list).toString());
            // After the toast, the picker gets null with true, the same answer as the
            // non-permanent branch below.
            mediaPicker.launchSelection(null, true);
        } else {
            // Any other denial also answers with null, so the waiting caller is not left open.
            this.host.launchSelection(null, true);
        }
    }
}
