// Stand-in for kotlin.Unit: the one value a_2, l_2 and p blocks return when they return nothing.
package u3;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
