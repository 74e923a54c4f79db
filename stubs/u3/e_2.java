// Stand-in for kotlin.jvm.internal.Intrinsics, kotlin.ResultKt, View.findViewById and Toast, under the shrunk name the app's files call.
package u3;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    public static void l(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void X(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void W(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The child view of root with that id, or null when there is none. */
    public static View s(View root, int id) {
        return root.findViewById(id);
    }

    public static void Q(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void R(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
