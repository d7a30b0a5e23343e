// Stand-in for Guava's Maps, MultimapBuilder.ArrayListSupplier and Multimaps.CustomListMultimap as the code builds them.
package com.google.common.collect

open class Maps {
    fun createMap(): MutableMap<Any?, Collection<Any?>> = LinkedHashMap()
}

class MultimapBuilder {
    class ArrayListSupplier
}

class Multimaps {
    class CustomListMultimap<K, V>(val map: MutableMap<K, Collection<V>>) {
        lateinit var factory: MultimapBuilder.ArrayListSupplier
    }
}
