// Stand-in for Play services' ConnectionResult.
package com.google.android.gms.common

class ConnectionResult(@JvmField val zzb: Int)
