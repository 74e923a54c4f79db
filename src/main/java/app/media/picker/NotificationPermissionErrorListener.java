package app.media.picker;

import android.content.Context;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.media.callbacks.PermissionCallback;

/**
 * Any Dexter error ends like a refusal: the same text as the denial path in
 * SinglePermissionListener is shown in a short toast, then onDeclined runs.
 */
public final class NotificationPermissionErrorListener implements PermissionRequestErrorListener {
    public final Context context;
    public final Function0<Unit> onDeclined;

    public NotificationPermissionErrorListener(Context context, PermissionCallback onDeclined) {
        this.context = context;
        this.onDeclined = onDeclined;
    }

    @Override
    public final void onError(DexterError dexterError) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$this_getNotificationPermission");
        Function0<Unit> onDeclined = this.onDeclined;
        Intrinsics.checkNotNullParameter(onDeclined, "$onDeclined");
        Toast.makeText(context, "Notification permission is required", Toast.LENGTH_SHORT).show();
        onDeclined.invoke();
    }
}
