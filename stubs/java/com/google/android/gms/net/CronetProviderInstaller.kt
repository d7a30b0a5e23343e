// Stand-in for Play services' CronetProviderInstaller: Play services are not there, so no provider installs.
package com.google.android.gms.net

import android.content.Context

object CronetProviderInstaller {
    @JvmStatic
    fun zzc(context: Context): Unit = throw IllegalStateException("Google Play services are not available")
}
