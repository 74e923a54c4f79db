// Stand-in for androidx.activity.result.ActivityResult: c is its result code.
package c;

import androidx.activity.result.ActivityResult;

public final class b_2 {
    public final int c;

    public b_2(ActivityResult result) {
        this.c = result.getResultCode();
    }
}
