/*
 * Turns each broadcast into one boolean for `callback`. The value is read from the location
 * service when the broadcast arrives; nothing from the intent is used.
 */
package app.flow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives PROVIDERS_CHANGED and passes whether the GPS provider is now on.
 */
public final class GpsStatusReceiver extends BroadcastReceiver {
    public final Function1<Boolean, Unit> callback;

    public GpsStatusReceiver(Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callback.invoke(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
