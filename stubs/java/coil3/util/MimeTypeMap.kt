// Stand-in for coil3.util.MimeTypeMap, used here as webkit's BoundaryInterfaceReflectionUtil and as the cache of the shuffle icon.
package coil3.util

import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object MimeTypeMap {
    @JvmField
    var _shuffle: ImageVector? = null

    fun castToSuppLibClass(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }
}
