// Stand-in for com.grack.nanojson.JsonParser in its paging role: the page controller recording indexed page events.
package com.grack.nanojson

class JsonParser {
    val events = ArrayList<IndexedValue<*>>()

    fun record(event: IndexedValue<*>) {
        events += event
    }
}
