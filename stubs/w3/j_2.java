// Written for the app's context chain w3.d_2 (a shrunk name with no library behind it): a context
// is c(key) get, d(initial, operation) fold, e(other) plus, j(key) minus key.
package w3;

import f4.p;

public interface j_2 {
    h_2 c(i_2 key);

    Object d(Object initial, p operation);

    default j_2 e(j_2 other) {
        return u3.e_2.L(this, other);
    }

    j_2 j(i_2 key);
}
