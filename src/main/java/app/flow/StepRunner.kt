/*
 * `Dispatchers.Main.immediate` runs the block without re-dispatching when the caller is already on
 * the main thread. A null action is skipped, and the call returns once both actions have run.
 */
package app.flow

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the two steps of the activity's flow one after the other on the main thread.
 */
object StepRunner {
    @JvmStatic
    suspend fun runSteps(activity: Activity?, firstAction: (() -> Unit)?, secondAction: (() -> Unit)?) {
        withContext(Dispatchers.Main.immediate) {
            firstAction?.invoke()
            secondAction?.invoke()
        }
    }
}
