/*
 * Runs a suspending block with a receiver as a small state machine tied to EmptyCoroutineContext:
 * the constructor rejects a completion with any other context, and the coroutine reports that same
 * empty context.
 */
package app.coroutine.impl

import app.coroutine.base.RestrictedContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class RestrictedCoroutine(
    private val receiver: Any?,
    completion: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 means not started, 1 means suspended inside the block, 2 means finished; any call at 2
     * throws.
     */
    private var label = 0

    init {
        require(completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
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
