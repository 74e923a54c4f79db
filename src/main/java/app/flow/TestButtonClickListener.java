/*
 * A click asks the activity's media picker for permissions, and a new MainStepCallback receives
 * what follows.
 */
package app.flow;

import android.view.View;

import cymebex.allianceinternational.MainActivity;

/**
 * Click listener of the test button (kind 4, target the MainActivity): opens the media picker and
 * shows the picked URIs through MainStepCallback step 0.
 */
public final class TestButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TestButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // This cast throws ClassCastException when `target` is anything but a MainActivity.
        MainActivity activity = (MainActivity) this.target;
        activity.mediaPicker.requestPermissions(new MainStepCallback(activity, 0));
    }
}
