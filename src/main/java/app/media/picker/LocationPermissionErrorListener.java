/*
 * Any error Dexter reports for the request is shown as a long toast of the enum constant's name,
 * for example REQUEST_ONGOING while another request is still open.
 */
package app.media.picker;

import android.content.Context;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Dexter error listener of the location request: the error's name is the text shown.
 */
public final class LocationPermissionErrorListener implements PermissionRequestErrorListener {
    public final Context context;

    public LocationPermissionErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(DexterError dexterError) {
        Toast.makeText(this.context, dexterError.name(), Toast.LENGTH_LONG).show();
    }
}
