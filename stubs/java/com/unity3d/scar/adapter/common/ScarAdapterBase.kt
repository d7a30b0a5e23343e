// Stand-in for Unity's SCAR ad adapter base, its full-screen ad and signal listener: no ad loads or shows.
package com.unity3d.scar.adapter.common

open class ScarAdapterBase {
    @JvmField var _currentAdReference: Any? = null
    @JvmField var _signalCollector: Any? = null
    @JvmField var _loadedAds: Any? = null
}
