// Stand-in for Unity's SCAR v2300 banner, interstitial and rewarded ads: nothing loads and nothing shows.
package com.unity3d.scar.adapter.v2300.scarads

import com.unity3d.scar.adapter.common.scarads.IScarFullScreenAd

class ScarBannerAd {
    fun loadAd(listener: Any?) {}
}

class ScarInterstitialAd : IScarFullScreenAd {
    fun loadAd(listener: Any?) {}

    override fun show() {}
}

class ScarRewardedAd : IScarFullScreenAd {
    fun loadAd(listener: Any?) {}

    override fun show() {}
}
