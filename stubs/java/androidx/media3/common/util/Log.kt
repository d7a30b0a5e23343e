// Stand-in for media3's argument check, named Log here.
package androidx.media3.common.util

object Log {
    @JvmStatic
    fun checkArgument(expression: Boolean) = require(expression)
}
