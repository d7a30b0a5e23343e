// Stand-in for the webkit support-library boundary interfaces.
package org.chromium.support_lib_boundary

import android.webkit.WebView
import java.lang.reflect.InvocationHandler

interface WebViewProviderBoundaryInterface

interface WebkitToCompatConverterBoundaryInterface

/**
 * Omits members of the real interface, such as getStatics.
 */
interface WebViewProviderFactoryBoundaryInterface {
    fun createWebView(webView: WebView?): InvocationHandler
    val supportedFeatures: Array<String>
    val webkitToCompatConverter: InvocationHandler
}
