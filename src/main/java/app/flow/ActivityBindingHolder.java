package app.flow;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.ActivityMainBinding;

/**
 * Wraps the main activity binding: a pull reloads the page, and the list can scroll up while the
 * page is scrolled down.
 */
public final class ActivityBindingHolder implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback {
    public final ActivityMainBinding binding;

    public ActivityBindingHolder(ActivityMainBinding activityMainBinding) {
        this.binding = activityMainBinding;
    }

    @Override
    public final void onRefresh() {
        this.binding.webView.reload();
    }

    @Override
    public final boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return this.binding.webView.getScrollY() > 0;
    }
}
