// Stand-in for kotlin.text.StringsKt: p0(text, prefix) is text.startsWith(prefix).
package n4;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static boolean p0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
