// Stand-in for the Facebook Audience Network MediaView and its media API: shows no media.
package com.facebook.ads

import android.content.Context
import android.widget.RelativeLayout
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory

class MediaViewConstructorParams(private val context: Context) {
    fun getContext() = context
}

open class MediaViewApi {
    /**
     * The body is empty, so nothing is set up, whereas the loaded Audience Network API prepares
     * the view.
     */
    fun initialize(params: MediaViewConstructorParams, mediaView: MediaView) {}
}

class MediaView(context: Context) : RelativeLayout(context) {
    @JvmField val mConstructorParams = MediaViewConstructorParams(context)
    @JvmField var mAdComponentViewApi: Any? = null
    @JvmField var mMediaViewApi: MediaViewApi = DynamicLoaderFactory.makeLoader(context).createMediaViewApi()

    fun attachAdComponentViewApi(api: Any?) {
        mAdComponentViewApi = api
    }
}
