/*
 * Zero-argument action that answers one WebView geolocation prompt. It carries the callback and
 * origin, and invoke passes that origin back with a grant. GeoPermissionRequest builds it and
 * hands it to runWithLocationPermission.
 */
package app.flow;

import android.webkit.GeolocationPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeoPermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeoPermissionAction(GeolocationPermissions.Callback callback, String origin) {
        super(0);
        this.callback = callback;
        this.origin = origin;
    }

    // Grants geolocation to the origin without retaining the decision
    @Override
    public final Unit invoke() {
        this.callback.invoke(this.origin, true, false);
        return Unit.INSTANCE;
    }
}
