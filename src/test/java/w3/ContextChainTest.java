package w3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job 10: the context chain d_2. */
public class ContextChainTest {
    private static final class Element implements h_2 {
        private final i_2 key;
        private final String text;

        Element(i_2 key, String text) {
            this.key = key;
            this.text = text;
        }

        @Override
        public i_2 getKey() {
            return key;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    private final i_2 keyA = new i_2() { };
    private final i_2 keyB = new i_2() { };
    private final i_2 keyC = new i_2() { };
    private final Element a = new Element(keyA, "a");
    private final Element b = new Element(keyB, "b");
    private final Element c = new Element(keyC, "c");

    @Test
    public void combinedElementsAreFoundByKeyRemovedAndPrinted() {
        j_2 chain = a.e(b).e(c);
        assertEquals("[a, b, c]", chain.toString());
        assertSame(b, chain.c(keyB));
        assertSame(a, chain.c(keyA));

        j_2 withoutB = chain.j(keyB);
        assertNull(withoutB.c(keyB));
        assertEquals("[a, c]", withoutB.toString());
        assertSame("nothing matched: the same chain", chain, chain.j(new i_2() { }));
        assertSame("one element left: the element itself", a, a.e(b).j(keyB));
    }

    @Test
    public void anElementWithAKeyAlreadyThereReplacesIt() {
        Element newB = new Element(keyB, "b2");
        j_2 chain = a.e(b).e(c).e(newB);
        assertSame(newB, chain.c(keyB));
        assertEquals("[a, c, b2]", chain.toString());
    }

    @Test
    public void equalChainsHaveTheSameElementsInAnyOrderAndTheSameLength() {
        assertEquals(a.e(b).e(c), c.e(a).e(b));
        assertNotEquals(a.e(b).e(c), a.e(b));
        assertNotEquals(a.e(b), a.e(c));
    }
}
