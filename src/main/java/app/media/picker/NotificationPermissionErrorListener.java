package app.media.picker;

import android.content.Context;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.media.callbacks.PermissionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u3.e_2;

/**
 * Any Dexter error ends like a refusal: the same text as the denial path in
 * SinglePermissionListener goes to e_2.Q, then onDeclined runs.
 */
public final class NotificationPermissionErrorListener implements PermissionRequestErrorListener {
    public final Context $this_getNotificationPermission;
    public final Function0<Unit> $onDeclined;

    public NotificationPermissionErrorListener(Context context, PermissionCallback onDeclined) {
        this.$this_getNotificationPermission = context;
        this.$onDeclined = onDeclined;
    }

    @Override
    public final void onError(DexterError dexterError) {
        Context context = this.$this_getNotificationPermission;
        e_2.l(context, "$this_getNotificationPermission");
        Function0<Unit> onDeclined = this.$onDeclined;
        e_2.l(onDeclined, "$onDeclined");
        e_2.Q(context, "Notification permission is required");
        onDeclined.invoke();
    }
}
