// Stand-in for Unity's SCAR full-screen ad interface.
package com.unity3d.scar.adapter.common.scarads

interface IScarFullScreenAd {
    fun show()
}
