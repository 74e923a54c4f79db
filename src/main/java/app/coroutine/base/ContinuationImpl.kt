/*
 * Gives subclasses the resume logic, so that `completion` gets only a finished value or a failure
 * and never the suspension marker.
 */
package app.coroutine.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation whose steps are in `invokeSuspend`. Each resume runs it; a value it returns, or an
 * exception it throws, finishes the coroutine and goes to `completion`. When it suspends, the
 * coroutine is resumed again later.
 */
abstract class ContinuationImpl(
    private val completion: Continuation<Any?>,
    context: CoroutineContext,
) : Continuation<Any?> {

    override val context: CoroutineContext = context

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    override fun resumeWith(result: Result<Any?>) {
        // A thrown exception becomes a failed `Result`, so it reaches `completion` as a failure
        // instead of escaping `resumeWith`.
        val outcome = runCatching { invokeSuspend(result) }
        // `getOrNull` is null for a failure, so only a successful step that returned the marker
        // stops here.
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        completion.resumeWith(outcome)
    }
}
