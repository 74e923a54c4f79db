package app.flow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import databinding.ActivityMainBinding;

import f4.p;

import u3.h_2;

import cymebex.allianceinternational.MainActivity;

// Stops the swipe-to-refresh indicator
public final class StopRefreshCoroutine extends SuspendLambda implements p {
    /**
     * Started from MainStepCallback step 2 when page progress reaches 100.
     */
    public final MainActivity activity;

    public StopRefreshCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // j never suspends, so a single call does all the work.
        u3.e_2.W(obj);
        ActivityMainBinding activityMainBinding = this.activity.binding;
        u3.e_2.g(activityMainBinding);
        ((SwipeRefreshLayout) activityMainBinding.swipeRefreshLayout).setRefreshing(false);
        return h_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh instance that holds only the activity.
        return new StopRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        // Builds a new instance and runs it to completion at once, then returns h_2.a.
        StopRefreshCoroutine coroutine = (StopRefreshCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        h_2 unit = h_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
