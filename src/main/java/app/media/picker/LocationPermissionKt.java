package app.media.picker;

import android.content.Context;

import com.karumi.dexter.Dexter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationPermissionKt {
    /**
     * Coarse and fine location are asked for in one request. onChecked runs after any outcome, and
     * Dexter errors go to LocationPermissionErrorListener.
     */
    public static final void runWithLocationPermission(Context context, Function0<Unit> onChecked) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Dexter.withContext(context).withPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}).withListener(new LocationPermissionsListener(onChecked)).withErrorListener(new LocationPermissionErrorListener(context)).check();
    }
}
