// Written for the app's context chain w3.d_2 (a shrunk name with no library behind it): one
// element, a context of its own key alone.
package w3;

import f4.p;

public interface h_2 extends j_2 {
    i_2 getKey();

    @Override
    default h_2 c(i_2 key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    default Object d(Object initial, p operation) {
        return operation.d(initial, this);
    }

    @Override
    default j_2 j(i_2 key) {
        return getKey().equals(key) ? k_2.c : this;
    }
}
