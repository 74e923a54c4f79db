package o4

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the two steps of the activity's flow one after the other on the main thread.
 */
object t_2 {
    @JvmStatic
    suspend fun g(activity: Activity?, firstAction: (() -> Unit)?, secondAction: (() -> Unit)?) {
        withContext(Dispatchers.Main.immediate) {
            firstAction?.invoke()
            secondAction?.invoke()
        }
    }
}
