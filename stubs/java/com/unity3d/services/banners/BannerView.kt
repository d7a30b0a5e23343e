// Stand-in for the ad SDK's BannerView lambda class, used here for the carousel's keyline refresh.
package com.unity3d.services.banners

import com.google.android.material.carousel.CarouselLayoutManager

class `BannerView$$ExternalSyntheticLambda0`(private val target: Any, private val classId: Int) : Runnable {
    override fun run() = (target as CarouselLayoutManager).refreshKeylineState()
}
