// Stand-in for kotlinx.coroutines.CoroutineScope: b(block) launches block in the scope.
package o4;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import f4.p;

public interface s_2 extends CoroutineScope {
    default Job b(p block) {
        return BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
