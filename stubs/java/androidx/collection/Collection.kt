// androidx.collection stand-in: ArrayMap (insertion-ordered) and LongSparseArray
package androidx.collection

class ArrayMap<K, V>(capacity: Int) : LinkedHashMap<K, V>(capacity)

class LongSparseArray<E> : android.util.LongSparseArray<E>()
