/*
 * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport; the Fragment
 * version delegates to its context.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment

fun Context.isInternetAvailable(): Boolean {
    val connectivityManager = getSystemService(ConnectivityManager::class.java)
    // No active network, or no capabilities for it, gives false. A network that has only some
    // other transport also gives false.
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork ?: return false) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

fun Fragment.isInternetAvailable(): Boolean = requireContext().isInternetAvailable()
