// Stand-in for Play services' GoogleApiManager and its connection classes (zabq, zaae, ApiKey): nothing connects.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import java.util.concurrent.ConcurrentHashMap

class ApiKey

class zaae

class zabq(@JvmField val zac: Api.Client) {
    fun zaG() {}

    fun zar(result: ConnectionResult, exception: Exception?) {}
}

class GoogleApiManager {
    @JvmField val zap = ConcurrentHashMap<ApiKey, zabq>()
}
