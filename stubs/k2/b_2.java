// Stand-in for androidx.core.content.ContextCompat and androidx.lifecycle.LifecycleOwnerKt:
// u is getColor, g checkSelfPermission, x the owner's lifecycleScope.
package k2;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import o4.s_2;

public final class b_2 {
    private b_2() {
    }

    public static int u(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int g(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static s_2 x(LifecycleOwner owner) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        return scope::getCoroutineContext;
    }
}
