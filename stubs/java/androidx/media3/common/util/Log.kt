// Stand-in for media3's state and argument checks, named Log here.
package androidx.media3.common.util

object Log {
    @JvmStatic
    fun checkArgument(expression: Boolean) = require(expression)

    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)

    @JvmStatic
    fun <T> checkStateNotNull(reference: T?): T = checkNotNull(reference)
}
