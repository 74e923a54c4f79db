// Stand-in for kotlinx.coroutines.BuildersKt.launch$default: y(scope, context, block, mask)
// launches block in scope; a null context, or bit 1 of mask, means no extra context.
package w3;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class g_2 {
    private g_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job y(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext extra = context == null || (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, extra, CoroutineStart.DEFAULT, block);
    }
}
