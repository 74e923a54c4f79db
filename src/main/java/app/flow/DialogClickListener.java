package app.flow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import cymebex.allianceinternational.MainActivity;

/**
 * One listener for several dialogs. The kind value picks the action and the type target must have:
 * 0 and 1 need a MainActivity, and any other value needs a Function0.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // 1011 is the request code for the location settings screen
                activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1011);
                return;
            }
            case 1: {
                Activity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Dismissed first so the dialog window does not outlive the activities closed
                // below.
                dialogInterface.dismiss();
                // Closes this activity and every activity below it in the task that shares its
                // affinity.
                activity.finishAffinity();
                return;
            }
            default: {
                Function0 onPositiveClick = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onPositiveClick, "$onPositiveClick");
                onPositiveClick.invoke();
                return;
            }
        }
    }
}
