// Stand-in for the Facebook Audience Network dynamic loader: hands out a media API that shows nothing.
package com.facebook.ads.internal.dynamicloading

import android.content.Context
import com.facebook.ads.MediaViewApi

class DynamicLoader {
    fun createMediaViewApi() = MediaViewApi()
}

object DynamicLoaderFactory {
    @JvmStatic
    fun makeLoader(context: Context) = DynamicLoader()
}
