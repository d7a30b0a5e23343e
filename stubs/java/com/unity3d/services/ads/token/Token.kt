// Stand-in for the Unity ads token listener and storage: it keeps the token it is handed and loads nothing.
package com.unity3d.services.ads.token

fun interface INativeTokenGeneratorListener {
    fun onReady(token: String)
}

object InMemoryTokenStorage {
    var nativeGeneratedToken: String? = null

    @JvmStatic
    fun `$r8$lambda$LchxgKZD0UoJVV4465KbAbKj64M`(token: String) {
        nativeGeneratedToken = token
    }
}
