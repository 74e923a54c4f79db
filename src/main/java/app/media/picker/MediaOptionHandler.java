package app.media.picker;

import f4.l_2;

/**
 * Gets the index of the option row that was clicked.
 */
public interface MediaOptionHandler extends l_2 {
}
