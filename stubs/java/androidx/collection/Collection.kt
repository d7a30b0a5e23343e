// androidx.collection stand-in: ArrayMap (insertion-ordered) and LongSparseArray
package androidx.collection

/**
 * Iterates in insertion order, unlike androidx ArrayMap's hash order.
 */
class ArrayMap<K, V>(capacity: Int) : LinkedHashMap<K, V>(capacity)

class LongSparseArray<E> : android.util.LongSparseArray<E>()

class MutableScatterSet<E> {
    @JvmField var elements: Array<Any?> = arrayOfNulls(0)
    @JvmField var metadata = LongArray(1) { -0x7f7f7f7f7f7f7f80L }
}
