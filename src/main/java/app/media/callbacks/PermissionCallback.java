package app.media.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action run when a permission request ends one way or the other.
 */
public interface PermissionCallback extends Function0<Unit> {
}
