// Stand-in for kotlin.jvm.functions.Function1: h(x) is its invoke(x).
package f4;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
