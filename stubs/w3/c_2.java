// Written for the app's context chain w3.d_2 (a shrunk name with no library behind it): e is the
// fold that joins the elements' texts with ", ".
package w3;

import f4.p;

public final class c_2 {
    public static final p e = (text, element) ->
            ((String) text).isEmpty() ? element.toString() : text + ", " + element;

    private c_2() {
    }
}
