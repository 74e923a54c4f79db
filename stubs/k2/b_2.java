// Stand-in for androidx.core.content.ContextCompat: u is getColor, g checkSelfPermission.
package k2;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    public static int u(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int g(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
