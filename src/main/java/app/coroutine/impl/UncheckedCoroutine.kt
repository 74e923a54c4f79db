/*
 * Runs a suspending block with a receiver under a caller-supplied context: the first invokeSuspend
 * starts the block, a second returns the value it resumed with, and any further call throws.
 */
package app.coroutine.impl

import app.coroutine.base.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class UncheckedCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var label = 0

    protected override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // A failed starting result is rethrown here, so the block never runs.
            result.getOrThrow()
            block(receiver, this) // run block, may return or suspend
        }

        1 -> {
            label = 2
            result.getOrThrow()
        } // the block had suspended, so this is its result

        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
