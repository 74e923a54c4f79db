/*
 * Runs as a suspend block that hands a list of compressed files to the MediaPicker's onResult
 * action. It is built with the picker and the list. Each invocation makes a fresh copy bound to
 * the caller's continuation and runs it in one step, with no suspension point.
 */
package app.media.picker;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FileListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to onResult unchanged; this block neither copies nor filters it.
     */
    public final List compressedFiles;
    public final MediaPicker mediaPicker;

    public FileListLambda(MediaPicker mediaPicker, List compressedFiles, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mediaPicker = mediaPicker;
        this.compressedFiles = compressedFiles;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored by create; each call builds a fresh instance for the given
        // continuation and runs it at once.
        return ((FileListLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value carries a failure; on a normal start it is Unit and nothing
        // happens.
        ResultKt.throwOnFailure(obj);
        this.mediaPicker.onResult.invoke(this.compressedFiles);
        // Returning Unit ends the block without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileListLambda(this.mediaPicker, this.compressedFiles, continuation);
    }
}
