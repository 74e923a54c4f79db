/*
 * Carries the saved state of a suspended MediaPicker.compressFiles call: the picker, a source
 * collection, its iterator and a destination collection, plus the step label and the resumed
 * result.
 */
package app.media.picker;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilesContinuation extends ContinuationImpl {
    public MediaPicker picker;
    public Collection collection;
    public Iterator iterator;
    public Collection destination;
    public int label;
    public Object result;
    public final MediaPicker mediaPicker;

    public FilesContinuation(MediaPicker mediaPicker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mediaPicker = mediaPicker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters compressFiles with a null second argument; its loop position comes from the
        // fields held here.
        return MediaPicker.compressFiles(this.mediaPicker, null, this);
    }
}
