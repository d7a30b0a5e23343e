// Stand-in for ktor's CopyOnWriteHashMap.
package io.ktor.util.collections

class CopyOnWriteHashMap<K : Any, V : Any> {
    @Volatile
    private var current: Map<K, V> = emptyMap()

    /**
     * Always null here, since this stub never stores entries.
     */
    operator fun get(key: K): V? = current[key]
}
