// Stand-in for nanojson: JsonTokener, JsonParser (values from real JSON; in its paging role it records page events), JsonParserException.
package com.grack.nanojson

import java.io.Reader

class JsonParserException(message: String, cause: Exception?) : Exception(message, cause)

class JsonTokener(private val reader: Reader) {
    private var position = 0
    private var next = -2

    fun peek(): Int {
        if (next == -2) next = reader.read()
        return next
    }

    fun read(): Int = peek().also { next = -2; position++ }

    fun createParseException(message: String, includePosition: Boolean, e: Exception?) =
        JsonParserException(if (includePosition) "$message on character $position" else message, e)

    fun string(): String {
        val out = StringBuilder()
        while (true) {
            when (val c = read()) {
                -1 -> throw createParseException("Unterminated string", true, null)
                '"'.code -> return out.toString()
                '\\'.code -> out.append(when (val e = read().toChar()) {
                    'b' -> '\b'; 'f' -> '\u000c'; 'n' -> '\n'; 'r' -> '\r'; 't' -> '\t'
                    'u' -> String(CharArray(4) { read().toChar() }).toIntOrNull(16)?.toChar()
                        ?: throw createParseException("Invalid unicode escape", true, null)
                    '"', '\\', '/' -> e
                    else -> throw createParseException("Invalid escape", true, null)
                })
                else -> out.append(c.toChar())
            }
        }
    }

    fun word(first: Int): String {
        val out = StringBuilder().append(first.toChar())
        while (peek().let { it >= 0 && (Character.isLetterOrDigit(it) || it == '-'.code || it == '+'.code || it == '.'.code) }) {
            out.append(read().toChar())
        }
        return out.toString()
    }
}

class JsonParser(marker: Char, classId: Int) {
    constructor(nearestRange: IntRange, content: Any) : this(' ', 0) {
        keys = nearestRange
    }

    var keys: IntRange = IntRange.EMPTY
    lateinit var tokener: JsonTokener
    var token = 0
    private var value: Any? = null
    val events = ArrayList<IndexedValue<*>>()

    fun record(event: IndexedValue<*>) {
        events += event
    }

    fun advanceToken(allowSemiString: Boolean, lazyNumbers: Boolean): Int {
        var c = tokener.read()
        while (c == ' '.code || c == '\n'.code || c == '\r'.code || c == '\t'.code) c = tokener.read()
        value = null
        token = when (c) {
            -1 -> 0
            ','.code -> 1
            ':'.code -> 2
            '}'.code -> 3
            ']'.code -> 4
            '{'.code -> 10
            '['.code -> 11
            '"'.code -> 8.also { value = tokener.string() }
            else -> when (val word = tokener.word(c)) {
                "null" -> 5
                "true" -> 6.also { value = true }
                "false" -> 7.also { value = false }
                else -> 9.also {
                    // A word that starts with '-' or a digit is a number if Kotlin parses it as
                    // Int, Long or Double, tried in that order. So "-Infinity" is accepted here,
                    // though nanojson's number grammar rejects it.
                    value = (if (word[0] == '-' || word[0].isDigit()) word.toIntOrNull() ?: word.toLongOrNull() ?: word.toDoubleOrNull() else null)
                        ?: throw tokener.createParseException("Unexpected token '$word'", true, null)
                }
            }
        }
        return token
    }

    fun currentValue(): Any? = when (token) {
        5, 6, 7, 8, 9 -> value
        10 -> LinkedHashMap<String, Any?>().also { map ->
            if (advanceToken(false, false) != 3) while (true) {
                if (token != 8) throw tokener.createParseException("Expected STRING, got $token", true, null)
                val key = value as String
                if (advanceToken(false, false) != 2) throw tokener.createParseException("Expected COLON, got $token", true, null)
                advanceToken(false, false)
                map[key] = currentValue()
                if (advanceToken(false, false) == 3) break
                if (token != 1) throw tokener.createParseException("Expected a comma or end of the object, got $token", true, null)
                advanceToken(false, false)
            }
        }
        11 -> ArrayList<Any?>().also { list ->
            if (advanceToken(false, false) != 4) while (true) {
                list.add(currentValue())
                if (advanceToken(false, false) == 4) break
                if (token != 1) throw tokener.createParseException("Expected a comma or end of the array, got $token", true, null)
                advanceToken(false, false)
            }
        }
        else -> throw tokener.createParseException("Expected JSON value, got $token", true, null)
    }
}
