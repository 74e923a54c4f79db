// Stand-in for kotlin.jvm.functions.Function2: d(x, y) is its invoke(x, y).
package f4;

import kotlin.jvm.functions.Function2;

public interface p extends Function2<Object, Object, Object> {
    Object d(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return d(first, second);
    }
}
