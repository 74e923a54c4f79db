package app.media.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the index of the option row that was clicked.
 */
public interface MediaOptionHandler extends Function1<Integer, Unit> {
}
