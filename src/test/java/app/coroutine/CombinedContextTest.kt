/*
 * Builds chains from three elements with distinct private keys. It checks print order, lookup,
 * removal, replacement by key and order-free equality against the rules of CombinedContext.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The context chain: elements combined, looked up by key, removed, compared, printed. */
class CombinedContextTest {
    private class Key : CoroutineContext.Key<Element>

    private class Element(key: Key, private val text: String) : AbstractCoroutineContextElement(key) {
        override fun toString() = text
    }

    private val keyA = Key()
    private val keyB = Key()
    private val keyC = Key()
    private val a = Element(keyA, "a")
    private val b = Element(keyB, "b")
    private val c = Element(keyC, "c")

    @Test
    fun combinedElementsAreFoundByKeyRemovedAndPrinted() {
        // `+ c` goes through `combine`, which prepends c. The print runs innermost to outermost,
        // so the result is a, b, c.
        val chain = CombinedContext(b, a) + c
        assertEquals("[a, b, c]", chain.toString())
        assertSame(b, chain[keyB])
        assertSame(a, chain[keyA])

        val withoutB = chain.minusKey(keyB)
        assertNull(withoutB[keyB])
        assertEquals("[a, c]", withoutB.toString())
        // A fresh key matches no element, so `minusKey` never builds a new node.
        assertSame("nothing matched: the same chain", chain, chain.minusKey(Key()))
        assertSame("one element left: the element itself", a, CombinedContext(b, a).minusKey(keyB))
    }

    @Test
    fun anElementWithAKeyAlreadyThereReplacesIt() {
        val newB = Element(keyB, "b2")
        // Adding newB first removes b by its key and then prepends newB, so newB moves to the
        // outer end and prints last.
        val chain = CombinedContext(b, a) + c + newB
        assertSame(newB, chain[keyB])
        assertEquals("[a, c, b2]", chain.toString())
    }

    @Test
    fun equalChainsHaveTheSameElementsInAnyOrderAndTheSameLength() {
        // Both sides hold a, b and c, three elements each, only in other orders.
        assertEquals(CombinedContext(b, a) + c, CombinedContext(a, c) + b)
        assertNotEquals(CombinedContext(b, a) + c, CombinedContext(b, a))
        // Both chains have length two, but c is not in the first chain, so the membership check
        // fails.
        assertNotEquals(CombinedContext(b, a), CombinedContext(c, a))
    }
}
