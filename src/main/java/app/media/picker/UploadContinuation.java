/*
 * Holds the saved state of a suspended MediaPicker.copyUrisToCache call: the picker, a collection
 * and its iterator, along with the step label and the resumed result.
 */
package app.media.picker;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public MediaPicker picker;
    public Collection collection;
    public Iterator iterator;
    public int label;
    public Object result;
    public final MediaPicker mediaPicker;

    public UploadContinuation(MediaPicker mediaPicker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mediaPicker = mediaPicker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters copyUrisToCache with a null second argument and this object, which
        // holds its loop position.
        return MediaPicker.copyUrisToCache(this.mediaPicker, null, this);
    }
}
