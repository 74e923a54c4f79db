/*
 * Keeps coroutine context elements as a linked chain and implements lookup, folding, combining and
 * key removal on it. `get` and `minusKey` walk from the outermost node inward. `fold` recurses
 * into `left` first, so elements are visited innermost to outermost. `plus` goes through
 * `combine`, which folds the right context into this one, replacing each added element's key
 * holder and prepending the new element. `equals` treats two chains as sets, comparing their
 * length and then their membership, so element order does not matter.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A chain of elements, each node holding one element `element` and everything before it in `left`.
 * Its innermost `left` is a plain element, never a `CombinedContext`.
 */
class CombinedContext(
    element: CoroutineContext.Element,
    left: CoroutineContext,
) : CoroutineContext, Serializable {

    /**
     * Every element added before `element`, ending in a plain element; `get`, `minusKey` and
     * `equals` walk through it, and `fold` folds it first.
     */
    @JvmField
    val left: CoroutineContext = left

    @JvmField
    val element: CoroutineContext.Element = element

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext &&
                other.let { order_other ->
                    fun size(context: CombinedContext): Int {
                        // Starts at 2: this node's own element plus the innermost left element.
                        // For `CombinedContext(a, CombinedContext(b, x))` the size is 3.
                        var size = 2
                        var cur = context
                        while (true) {
                            // Each step down to a left that is again a `CombinedContext` adds one
                            // element. The walk ends at the plain innermost element, which the
                            // starting 2 already counts.
                            cur = (cur.left as? CombinedContext) ?: return size
                            size++
                        }
                    }

                    // Chains of different lengths are never equal. With the same length, finding
                    // every element of one in the other is enough.
                    size(this) == size(order_other)
                } &&
                let { order_this ->
                    other.let { order_other ->
                        fun contains(element: CoroutineContext.Element): Boolean = order_other[element.key] == element

                        // Every element of this chain, the innermost left one included, must be found in the other.
                        fun containsAll(): Boolean {
                            var cur: CombinedContext = order_this
                            while (true) {
                                // Lookup goes by key and then by equality, so the same key holding
                                // a different element makes the chains unequal.
                                if (!contains(cur.element)) return false
                                val next = cur.left
                                // By the class rule the innermost left is a plain element, so it
                                // is checked last and its answer ends the walk.
                                if (next is CombinedContext) cur = next else return contains(next as CoroutineContext.Element)
                            }
                        }

                        containsAll()
                    }
                }

    /**
     * Recursing through `left` adds up every element's hash. Two chains with the same elements in
     * another order, which `equals` accepts, therefore hash alike.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * The outermost element is checked first, and the first element that matches the key wins.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            // An element's own `get` returns it only when the key matches, so this is the key
            // check for this node.
            cur.element[key]?.let { return it }
            val next = cur.left
            // The plain innermost element ends the walk; null comes back when no element had the
            // key.
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    /**
     * The left side is folded first, so elements are visited innermost to outermost, each time
     * with the result so far.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext = combine(this, context)

    /**
     * Removing a key returns `this` when nothing matched, so callers can check for change by
     * identity.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Only the outermost match is removed: once an element has the key, the rest of the chain
        // is returned untouched.
        if (element[key] != null) return left
        // The recursion returns `left` itself when it holds no such key, and the identity check
        // below relies on that.
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // When the left side becomes empty, only the element is left, so no `CombinedContext`
            // node is needed.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * `fold` goes innermost first, so `CombinedContext(b, a)` prints `[a, b]`. Only the first
     * element has no comma before it.
     */
    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}

/** left plus right: each element of right replaces the element of left with the same key. */
private fun combine(left: CoroutineContext, right: CoroutineContext): CoroutineContext =
    if (right === EmptyCoroutineContext) left
    else right.fold(left) { sum, added ->
        val rest = sum.minusKey(added.key)
        // Each added element becomes the new outermost node. For `CombinedContext(b, a) + c`, c is
        // prepended and the result prints `[a, b, c]`. When removal leaves nothing, the element
        // stands alone without a node.
        if (rest === EmptyCoroutineContext) added else CombinedContext(added, rest)
    }
