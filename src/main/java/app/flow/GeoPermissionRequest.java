/*
 * Two-argument handler for WebView geolocation prompts. invoke wraps the origin and callback in a
 * GeoPermissionAction and passes it to runWithLocationPermission together with the activity, so
 * whether the prompt is answered depends on what that call does with the action.
 */
package app.flow;

import android.webkit.GeolocationPermissions;

import app.media.picker.LocationPermissionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cymebex.allianceinternational.MainActivity;

public final class GeoPermissionRequest extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final MainActivity activity;

    public GeoPermissionRequest(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        // Both arguments arrive untyped: a non-String origin or a wrong callback type throws
        // ClassCastException here, and a null fails the checks below.
        String origin = (String) obj;
        GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) obj2;
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(callback, "callback");
        GeoPermissionAction action = new GeoPermissionAction(callback, origin);
        LocationPermissionKt.runWithLocationPermission(this.activity, action);
        return Unit.INSTANCE;
    }
}
