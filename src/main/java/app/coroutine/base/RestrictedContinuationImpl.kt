package app.coroutine.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A continuation for restricted suspension, which carries no context of its own.
 */
abstract class RestrictedContinuationImpl(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion, EmptyCoroutineContext)
