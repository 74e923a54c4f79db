package app.media.picker;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MediaPicker this$0;

    public DialogCancelListener(MediaPicker mediaPicker) {
        this.this$0 = mediaPicker;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MediaPicker mediaPicker = this.this$0;
        Intrinsics.checkNotNullParameter(mediaPicker, "this$0");
        // If an option was already chosen, cancelling the dialog does not also report a
        // cancellation.
        if (!mediaPicker.optionSelected) {
            mediaPicker.onCancel.invoke();
        }
    }
}
