package app.flow;

import databinding.ActivityMainBinding;

import h1.i_2;
import h1.j_2;

/**
 * Wraps the main activity binding and adds no methods for j_2 or i_2.
 */
public final class ActivityBindingHolder implements j_2, i_2 {
    public final ActivityMainBinding binding;

    public ActivityBindingHolder(ActivityMainBinding activityMainBinding) {
        this.binding = activityMainBinding;
    }
}
