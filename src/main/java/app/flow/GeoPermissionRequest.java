package app.flow;

import android.webkit.GeolocationPermissions;

import app.media.picker.LocationPermissionKt;

import f4.p;

import g4.g_2;

import u3.e_2;
import u3.h_2;

import cymebex.allianceinternational.MainActivity;

/**
 * Answers a WebView geolocation prompt by passing a GeoPermissionAction to
 * runWithLocationPermission. The callback is invoked only through that action.
 */
public final class GeoPermissionRequest extends g_2 implements p {
    public final MainActivity activity;

    public GeoPermissionRequest(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        String str = (String) obj;
        GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) obj2;
        e_2.l(str, "origin");
        e_2.l(callback, "callback");
        GeoPermissionAction geolocationPermissionsCallbackStub = new GeoPermissionAction(callback, str);
        LocationPermissionKt.runWithLocationPermission(this.activity, geolocationPermissionsCallbackStub);
        return h_2.a;
    }
}
