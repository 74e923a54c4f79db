package app.flow

import kotlinx.coroutines.CoroutineScope
import cymebex.allianceinternational.MainActivity

/**
 * Each run of the returned lambda starts `StepRunner.runSteps` again with steps 7 and 8. It does
 * nothing until it is started in a scope.
 */
fun permissionFlowCoroutine(activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    StepRunner.runSteps(
        activity,
        MainStepAction(activity, 7),
        MainStepAction(activity, 8)
    )
}
