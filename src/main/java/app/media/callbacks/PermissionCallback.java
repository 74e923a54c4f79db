package app.media.callbacks;

import f4.a_2;

/**
 * An action run when a permission request ends one way or the other.
 */
public interface PermissionCallback extends a_2 {
}
