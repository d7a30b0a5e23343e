// Stand-in for androidx.compose.runtime.collection.MutableVector.
package androidx.compose.runtime.collection

/**
 * Extends ArrayList, unlike Compose's MutableVector, which is not a List.
 */
class MutableVector<T>(capacity: Int) : ArrayList<T>(capacity)
