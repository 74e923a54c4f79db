/*
 * Launched by MainStepAction step 2 on lifecycleScope, whose main dispatcher lets it clear the
 * refresh indicator from the main thread. It does the same work as StopRefreshCoroutine.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityMainBinding;

import cymebex.allianceinternational.MainActivity;

// Stops the swipe-to-refresh indicator
public final class StopRefreshOnceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public StopRefreshOnceCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invokeSuspend never suspends, so a single call does all the work.
        ResultKt.throwOnFailure(obj);
        ActivityMainBinding activityMainBinding = this.activity.binding;
        // The activity's binding must be non-null when this runs; otherwise checkNotNull throws.
        Intrinsics.checkNotNull(activityMainBinding);
        activityMainBinding.swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // obj is not used; the new instance shares only the activity and takes the given
        // continuation, so no state carries over between launches.
        return new StopRefreshOnceCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs it to completion at once, then returns Unit.
        StopRefreshOnceCoroutine coroutine = (StopRefreshOnceCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
