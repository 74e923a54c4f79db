/*
 * Adapts Dexter's single-permission listener to two plain actions supplied as PermissionCallback
 * values. A grant runs one action and a denial runs the other. Rationale requests are skipped and
 * the request resumes.
 */
package app.media.picker;

import android.content.Context;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.media.callbacks.PermissionCallback;

/**
 * Handles a single notification permission request. A denial shows the text in a short toast
 * before onDenied runs. A grant only runs onGranted.
 */
public final class SinglePermissionListener implements PermissionListener {
    public final Context context;
    /**
     * PermissionCallback values are stored as Function0<Unit>, which the assignment requires that
     * type to be.
     */
    public final Function0<Unit> onDenied;
    public final Function0<Unit> onGranted;

    public SinglePermissionListener(Context context, PermissionCallback onGranted, PermissionCallback onDenied) {
        this.onGranted = onGranted;
        this.context = context;
        this.onDenied = onDenied;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // The text is fixed in code rather than read from resources, and the toast is queued
        // before onDenied runs.
        Toast.makeText(this.context, "Notification permission is required", Toast.LENGTH_SHORT).show();
        // Runs for both temporary and permanent denials, since the response is not inspected.
        this.onDenied.invoke();
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        this.onGranted.invoke();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // A null token is ignored and nothing is shown.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
