// Stand-in for coil3.util.MimeTypeMap, used here as webkit's BoundaryInterfaceReflectionUtil.
package coil3.util

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object MimeTypeMap {
    fun castToSuppLibClass(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }
}
