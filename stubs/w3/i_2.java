// Written for the app's context chain w3.d_2 (a shrunk name with no library behind it): the key an
// element is found by.
package w3;

public interface i_2 {
}
