/*
 * Forwards a dialog cancel to the MediaPicker's onCancel action unless the picker's optionSelected
 * flag is set.
 */
package app.media.picker;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MediaPicker mediaPicker;

    public DialogCancelListener(MediaPicker mediaPicker) {
        this.mediaPicker = mediaPicker;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MediaPicker mediaPicker = this.mediaPicker;
        Intrinsics.checkNotNullParameter(mediaPicker, "this$0");
        // When optionSelected is true the cancel is dropped and nothing is reported to the picker.
        if (!mediaPicker.optionSelected) {
            mediaPicker.onCancel.invoke();
        }
    }
}
