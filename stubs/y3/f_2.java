// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda of arity 2: j(result) is its
// invokeSuspend, a(value, completion) its create.
package y3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class f_2 extends SuspendLambda {
    public f_2(Continuation<Object> completion) {
        super(2, completion);
    }

    public abstract Object j(Object result);

    public abstract Continuation a(Object value, Continuation completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return a(value, completion);
    }
}
