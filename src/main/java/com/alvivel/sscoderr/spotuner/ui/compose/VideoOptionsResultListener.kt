/*
 * Provides four shared fragment-result listeners for the video options sheet, which differ only in
 * the classId each one holds.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class VideoOptionsResultListener(
    private val classId: Int,
) : FragmentResultListener {

    // Results of the options sheet are ignored
    override fun onFragmentResult(key: String, bundle: Bundle) {
    }

    /**
     * Fixed instances with ids 0 to 3 are exposed as static fields so VideoItemAction can pick one
     * without allocating.
     */
    companion object {
        @JvmField
        val INSTANCE: VideoOptionsResultListener = VideoOptionsResultListener(0)
        @JvmField
        val `INSTANCE$1`: VideoOptionsResultListener = VideoOptionsResultListener(1)
        @JvmField
        val `INSTANCE$2`: VideoOptionsResultListener = VideoOptionsResultListener(2)
        @JvmField
        val `INSTANCE$3`: VideoOptionsResultListener = VideoOptionsResultListener(3)
    }
}
