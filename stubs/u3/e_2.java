// Stand-in for kotlin.jvm.internal.Intrinsics, kotlin.ResultKt, View.findViewById, Toast and the
// context sum of the w3 context chain, under the shrunk name the app's files call.
package u3;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import w3.d_2;
import w3.h_2;
import w3.j_2;
import w3.k_2;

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

    /** left plus right: each element of right replaces the element of left with the same key. */
    public static j_2 L(j_2 left, j_2 right) {
        if (right == k_2.c) {
            return left;
        }
        return (j_2) right.d(left, (sum, element) -> {
            h_2 added = (h_2) element;
            j_2 rest = ((j_2) sum).j(added.getKey());
            return rest == k_2.c ? added : new d_2(added, rest);
        });
    }
}
