package o4

import android.app.Activity
import f4.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the two steps of the activity's flow one after the other on the main thread.
 */
object t_2 {
    @JvmStatic
    suspend fun g(activity: Activity?, firstAction: a_2?, secondAction: a_2?) {
        withContext(Dispatchers.Main.immediate) {
            firstAction?.c()
            secondAction?.c()
        }
    }
}
