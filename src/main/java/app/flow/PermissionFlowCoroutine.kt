package app.flow

import kotlinx.coroutines.CoroutineScope
import o4.t_2
import cymebex.allianceinternational.MainActivity

/**
 * Each run of the returned lambda starts `t_2.g` again with steps 7 and 8. It does nothing until
 * it is started in a scope.
 */
fun permissionFlowCoroutine(activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    t_2.g(
        activity,
        MainStepAction(activity, 7),
        MainStepAction(activity, 8)
    )
}
