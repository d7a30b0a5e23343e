// Stand-in for coil3's memory cache: MemoryCache.Key/Value, StrongMemoryCache, RealMemoryCache, RealWeakMemoryCache.
package coil3.memory

import coil3.Image
import java.lang.ref.WeakReference

interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())

    class Value(val image: Image, val extras: Map<String, Any> = emptyMap())
}

interface StrongMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun set(key: MemoryCache.Key, image: Image, extras: Map<String, Any>, size: Long)
    fun remove(key: MemoryCache.Key): Boolean
    fun getSize(): Long
    fun trimToSize(size: Long)
    fun clear()
}

class RealMemoryCache(val strongMemoryCache: StrongMemoryCache, val weakMemoryCache: RealWeakMemoryCache) : MemoryCache {
    val lock = Any()
}

class RealWeakMemoryCache {
    val cache = LinkedHashMap<MemoryCache.Key, ArrayList<InternalValue>>()

    fun set(key: MemoryCache.Key, image: Image, extras: Map<String, Any>, size: Long) {
        val values = cache.getOrPut(key) { ArrayList() }
        values.removeAll { it.image.get() === image }
        val index = values.indexOfFirst { it.size < size }
        values.add(if (index < 0) values.size else index, InternalValue(WeakReference(image), extras, size))
        cleanUpIfNecessary()
    }

    /**
     * Scans the whole map on every call, while coil3 cleans up only after a set number of
     * operations.
     */
    fun cleanUpIfNecessary() {
        val iterator = cache.values.iterator()
        while (iterator.hasNext()) {
            val values = iterator.next()
            values.removeAll { it.image.get() == null }
            if (values.isEmpty()) iterator.remove()
        }
    }

    class InternalValue(val image: WeakReference<Image>, val extras: Map<String, Any>, val size: Long)
}
