// Stand-in for Unity's SCAR signal collection listener.
package com.unity3d.scar.adapter.common.signals

fun interface ISignalCollectionListener {
    fun onSignalsCollected(signals: String)
}
