package f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import f4.l_2;

/**
 * Receives PROVIDERS_CHANGED and passes whether the GPS provider is now on.
 */
public final class e0_2 extends BroadcastReceiver {
    public final l_2 callback;

    public e0_2(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callback.h(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
