/*
 * Receives the result of a multi-permission Dexter request and runs one callback whatever the
 * outcome, so grants and denials are not told apart.
 */
package app.media.picker;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionsListener implements MultiplePermissionsListener {
    public final Function0<Unit> callback;

    public LocationPermissionsListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // No rationale is ever shown; a non-null token just resumes the request.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The report is never read, so even a null report still runs the callback.
        this.callback.invoke();
    }
}
