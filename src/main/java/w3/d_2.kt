package w3

import f4.p
import java.io.Serializable

/**
 * A chain of elements, each node holding one element `d` and everything before it in `c`. Its
 * innermost `c` is a plain `h_2`, never a `d_2`.
 */
class d_2(
    element: h_2,
    left: j_2,
) : j_2, Serializable {

    @JvmField
    val c: j_2 = left

    @JvmField
    val d: h_2 = element

    override fun equals(other: Any?): Boolean =
        this === other || other is d_2 &&
                other.let { order_other ->
                    fun size(context: d_2): Int {
                        // Starts at 2: this node's own element plus the innermost left element.
                        // For `d_2(a, d_2(b, x))` the size is 3.
                        var size = 2
                        var cur = context
                        while (true) {
                            cur = (cur.c as? d_2) ?: return size
                            size++
                        }
                    }

                    // Chains of different lengths are never equal. With the same length, finding
                    // every element of one in the other is enough.
                    size(this) == size(order_other)
                } &&
                let { order_this ->
                    other.let { order_other ->
                        fun contains(element: h_2): Boolean = order_other.c(element.key) == element

                        // Every element of this chain, the innermost left one included, must be found in the other.
                        fun containsAll(): Boolean {
                            var cur: d_2 = order_this
                            while (true) {
                                if (!contains(cur.d)) return false
                                val next = cur.c
                                if (next is d_2) cur = next else return contains(next as h_2)
                            }
                        }

                        containsAll()
                    }
                }

    override fun hashCode(): Int = c.hashCode() + d.hashCode()

    /**
     * The outermost element is checked first, and the first element that matches the key wins.
     */
    override fun c(key: i_2): h_2? {
        var cur: d_2 = this
        while (true) {
            cur.d.c(key)?.let { return it }
            val next = cur.c
            if (next is d_2) cur = next else return next.c(key)
        }
    }

    /**
     * The left side is folded first, so elements are visited innermost to outermost, each time
     * with the result so far.
     */
    override fun d(initial: Any?, operation: p): Any? =
        operation.d(c.d(initial, operation), d)

    override fun e(context: j_2): j_2 = u3.e_2.L(this, context)

    /**
     * Removing a key returns `this` when nothing matched, so callers can check for change by
     * identity.
     */
    override fun j(key: i_2): j_2 {
        if (d.c(key) != null) return c
        val newLeft = c.j(key)
        return when {
            newLeft === c -> this
            // When the left side becomes empty, only the element is left, so no `d_2` node is
            // needed.
            newLeft === k_2.c -> d
            else -> d_2(d, newLeft)
        }
    }

    override fun toString(): String =
        "[" + d("", c_2.e) as String + "]"
}
