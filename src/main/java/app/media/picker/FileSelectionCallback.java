/*
 * Serves as both an activity-result callback and a Dexter error listener for MediaPicker, and each
 * path ends in launchSelection. Mode 1 stores a picked file list on the picker and forwards it.
 * The other mode rereads that stored list after an activity returns, so something must set
 * selectedFiles before that result arrives.
 */
package app.media.picker;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * classId picks the handler. 1 takes a list of picked files. Any other value takes an
 * ActivityResult.
 */
public final class FileSelectionCallback implements ActivityResultCallback, PermissionRequestErrorListener {
    /**
     * Fixed at construction, and it must match the result type the caller delivers, or the cast
     * below fails.
     */
    public final int classId;
    public final MediaPicker mediaPicker;

    public FileSelectionCallback(MediaPicker mediaPicker, int classId) {
        this.classId = classId;
        this.mediaPicker = mediaPicker;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MediaPicker mediaPicker = this.mediaPicker;
        switch (this.classId) {
            case 1: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(mediaPicker, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // Stored so that a later activity result can reuse this same list.
                mediaPicker.selectedFiles = list;
                // True is passed here whatever keepOriginal holds.
                mediaPicker.launchSelection(list, true);
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(mediaPicker, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d("appDebug", "selectedFilesss: -> " + mediaPicker.selectedFiles + " ");
                    Log.d("appDebug", "selectedFilesss UriTest -> " + mediaPicker.selectedUri + ": ");
                    List selectedFiles = mediaPicker.selectedFiles;
                    // Throws if no list was stored earlier, so a successful result before any
                    // selection is not tolerated.
                    Intrinsics.checkNotNull(selectedFiles);
                    // The flag is the inverse of keepOriginal: false becomes true and true becomes
                    // false.
                    mediaPicker.launchSelection(selectedFiles, !mediaPicker.keepOriginal);
                } else {
                    // Any other code, including a cancel, passes null with true.
                    mediaPicker.launchSelection(null, true);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        MediaPicker mediaPicker = this.mediaPicker;
        Intrinsics.checkNotNullParameter(mediaPicker, "this$0");
        // The user sees the error's enum name, not a localized message.
        String name = dexterError.name();
        Toast.makeText(mediaPicker.getContext(), name, Toast.LENGTH_LONG).show();
        Log.d("appDebug", "error " + dexterError.name());
        // The picker still gets a null answer after a Dexter error.
        mediaPicker.launchSelection(null, true);
    }
}
