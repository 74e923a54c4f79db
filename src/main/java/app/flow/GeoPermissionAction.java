package app.flow;

import android.webkit.GeolocationPermissions;

import f4.a_2;

import g4.g_2;

import u3.h_2;

/**
 * Deferred answer to one WebView geolocation prompt, built by GeoPermissionRequest.
 */
public final class GeoPermissionAction extends g_2 implements a_2 {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeoPermissionAction(GeolocationPermissions.Callback callback2, String str) {
        super(0);
        this.callback = callback2;
        this.origin = str;
    }

    // Grants geolocation to the origin without retaining the decision
    @Override
    public final Object c() {
        // Arguments are origin, allow true and retain false, so the same origin is asked again
        // later.
        this.callback.invoke(this.origin, true, false);
        return h_2.a;
    }
}
