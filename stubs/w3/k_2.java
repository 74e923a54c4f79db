// Written for the app's context chain w3.d_2 (a shrunk name with no library behind it): the empty
// context, c.
package w3;

import f4.p;

public final class k_2 implements j_2 {
    public static final k_2 c = new k_2();

    private k_2() {
    }

    @Override
    public h_2 c(i_2 key) {
        return null;
    }

    @Override
    public Object d(Object initial, p operation) {
        return initial;
    }

    @Override
    public j_2 j(i_2 key) {
        return this;
    }
}
