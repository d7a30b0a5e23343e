// Stand-in for ktor's http pieces: ContentType matching, ParametersBuilder, URL parameter encoding and decoding.
package io.ktor.http

import java.net.URLDecoder
import java.net.URLEncoder

class ContentType(val contentType: String, val contentSubtype: String) {
    /**
     * Unlike ktor's ContentType, this stub has no parameters, so only type and subtype are
     * compared, each allowing a * wildcard in the pattern.
     */
    fun match(pattern: ContentType) =
        (pattern.contentType == "*" || pattern.contentType.equals(contentType, ignoreCase = true)) &&
            (pattern.contentSubtype == "*" || pattern.contentSubtype.equals(contentSubtype, ignoreCase = true))
}

interface ContentTypeMatcher {
    fun contains(contentType: ContentType): Boolean
}

interface ParametersBuilder {
    fun appendAll(name: String, values: List<String>)
    fun getAll(name: String): List<String>?
    fun names(): Set<String>
    fun entries(): Set<Map.Entry<String, List<String>>>
    fun clear()
}

class ParametersBuilderImpl {
    val window = LinkedHashMap<String, MutableList<String>>()

    fun appendAll(name: String, values: List<String>) {
        window.getOrPut(name) { ArrayList() }.addAll(values)
    }

    fun getAll(name: String): List<String>? = window[name]

    fun clear() = window.clear()
}

fun String.encodeURLParameter(spaceToPlus: Boolean = false): String =
    URLEncoder.encode(this, Charsets.UTF_8).replace("*", "%2A").replace("%7E", "~")
        .let { if (spaceToPlus) it else it.replace("+", "%20") }

fun String.decodeURLQueryComponent(plusIsSpace: Boolean = false): String =
    URLDecoder.decode(if (plusIsSpace) this else replace("+", "%2B"), Charsets.UTF_8)
