// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (read into an unused local only).
package x3;

public enum a_2 {
    COROUTINE_SUSPENDED
}
