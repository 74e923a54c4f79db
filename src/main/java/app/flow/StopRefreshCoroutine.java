/*
 * Launched by MainStepCallback step 2 when its value is exactly 100. It runs on lifecycleScope's
 * main dispatcher, so the refresh layout is changed from the main thread.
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
public final class StopRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public StopRefreshCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invokeSuspend never suspends, so a single call does all the work.
        ResultKt.throwOnFailure(obj);
        ActivityMainBinding activityMainBinding = this.activity.binding;
        // activity.binding must be set by this point; a null makes checkNotNull throw.
        Intrinsics.checkNotNull(activityMainBinding);
        activityMainBinding.swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create ignores obj and copies only the activity, so each launch gets its own instance
        // bound to the given continuation.
        return new StopRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs it to completion at once, then returns Unit.
        StopRefreshCoroutine coroutine = (StopRefreshCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
