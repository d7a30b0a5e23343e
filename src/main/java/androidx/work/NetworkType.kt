/*
 * Provides static companion helpers that build or throw exceptions and strings. One advances an
 * iterator and returns an unthrown ClassCastException, and two concatenate or append text. Another
 * throws a NullPointerException naming its caller when given flag 0, and the last maps integers
 * 1–6 to network type names.
 */
package androidx.work

import androidx.recyclerview.widget.RecyclerView

abstract class `NetworkType$EnumUnboxingLocalUtility` {
    companion object {
        @JvmStatic
        fun m(iterator: Iterator<*>): ClassCastException {
            // An empty iterator makes next() throw NoSuchElementException before any exception is
            // built.
            iterator.next()
            // Returned rather than thrown, so the caller decides whether to throw it.
            return ClassCastException()
        }

        @JvmStatic
        fun m(suffix: Char, first: String, second: String?): String {
            // For example, ('!', "a", "b") gives "ab!", and a null second is appended as the text
            // "null".
            return StringBuilder(first).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun m(view: RecyclerView, builder: StringBuilder): String {
            // Mutates the caller's builder, so the label stays in it after the call.
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        /**
         * Throws the NullPointerException for a null non-null parameter when [flag] is 0,
         * naming the first caller outside of this helper.
         */
        @JvmStatic
        fun m(flag: Int, parameterName: String?) {
            // Any nonzero flag returns without doing anything.
            if (flag == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val name = `NetworkType$EnumUnboxingLocalUtility`::class.java.name
                var index = 0
                // Skips the frames before this helper and then the helper's own frames, so the
                // next frame is the caller.
                while (!stackTrace[index].className.startsWith(name)) {
                    index++
                }
                while (stackTrace[index].className.startsWith(name)) {
                    index++
                }
                val element = stackTrace[index]
                val message = "Parameter specified as non-null is null: method " +
                    "${element.className}.${element.methodName}, parameter $parameterName"
                val e = NullPointerException(message)
                // Trims the trace so its top frame is the caller named in the message, not this
                // helper.
                e.stackTrace = stackTrace.copyOfRange(index, stackTrace.size)
                throw e
            }
        }

        @JvmStatic
        fun stringValueOf(value: Int): String {
            // Values outside 1–6, including 0, give the string "null" rather than a null
            // reference.
            return when (value) {
                1 -> "NOT_REQUIRED"
                2 -> "CONNECTED"
                3 -> "UNMETERED"
                4 -> "NOT_ROAMING"
                5 -> "METERED"
                6 -> "TEMPORARILY_UNMETERED"
                else -> "null"
            }
        }
    }
}
