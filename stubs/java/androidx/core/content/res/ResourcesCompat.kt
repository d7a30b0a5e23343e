// Stand-in for androidx.core's ResourcesCompat.FontCallback.
package androidx.core.content.res

import android.graphics.Typeface

/**
 * Only the success callback exists here; androidx's FontCallback also has onFontRetrievalFailed.
 */
class ResourcesCompat {
    abstract class FontCallback {
        abstract fun onFontRetrieved(typeface: Typeface?)
    }
}
