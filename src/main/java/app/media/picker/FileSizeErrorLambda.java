/*
 * Runs as a suspend block that shows a long toast stating the file size limit. The text is
 * formatted from a string resource with maxSizeBytes as its argument. Each invocation copies the
 * block for the caller's continuation and runs it at once, returning Unit without suspending.
 */
package app.media.picker;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import cymebex.allianceinternational.R;

public final class FileSizeErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to the format string as a long; no unit conversion is done here, so its display
     * depends on the resource.
     */
    public final long maxSizeBytes;
    public final MediaPicker mediaPicker;

    public FileSizeErrorLambda(MediaPicker mediaPicker, long maxSizeBytes, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mediaPicker = mediaPicker;
        this.maxSizeBytes = maxSizeBytes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument, so only the continuation carries over.
        return ((FileSizeErrorLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in; on a normal start the value is Unit.
        ResultKt.throwOnFailure(obj);
        MediaPicker mediaPicker = this.mediaPicker;
        // The picker must have a context at this point; the toast uses the same one.
        String message = mediaPicker.getContext().getString(R.string.upload_file_size_error_msg, this.maxSizeBytes);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Toast.makeText(mediaPicker.getContext(), message, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileSizeErrorLambda(this.mediaPicker, this.maxSizeBytes, continuation);
    }
}
