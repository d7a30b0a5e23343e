// Stand-in for androidx.webkit's WebViewProviderFactory.
package androidx.webkit.internal

import android.webkit.WebView
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Lacks the real factory's statics and controller getters.
 */
interface WebViewProviderFactory {
    fun createWebView(instance: WebView?): WebViewProviderBoundaryInterface
    fun getWebViewFeatures(): Array<String>
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
