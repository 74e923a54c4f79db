/*
 * Holds the saved state of a suspended StepRunner.runSteps call: the activity, two actions, the
 * resumed result and a step label. Resuming this object hands control back to runSteps.
 */
package app.media.picker;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

import app.flow.StepRunner;

public final class ActivityContinuation extends ContinuationImpl {
    public Activity activity;
    public Function0<Unit> firstAction;
    public Function0<Unit> secondAction;
    public Object result;
    public int label;

    public ActivityContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering runSteps, which is given this object
        // rather than real arguments.
        this.label |= Integer.MIN_VALUE;
        return StepRunner.runSteps(null, null, null, this);
    }
}
