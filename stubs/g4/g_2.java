// Stand-in for kotlin.jvm.internal.Lambda.
package g4;

import kotlin.jvm.internal.Lambda;

public abstract class g_2 extends Lambda<Object> {
    public g_2(int arity) {
        super(arity);
    }
}
