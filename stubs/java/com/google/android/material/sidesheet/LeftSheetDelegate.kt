// Stand-in for the Material name used as Guava's InternalFutures: a future's failure without blocking.
package com.google.android.material.sidesheet

import com.google.common.util.concurrent.internal.InternalFutureFailureAccess

object LeftSheetDelegate {
    @JvmStatic
    fun tryInternalFastPathGetFailure(future: InternalFutureFailureAccess): Throwable? =
        InternalFutureFailureAccess::class.java.getDeclaredMethod("tryInternalFastPathGetFailure")
            .apply { isAccessible = true }.invoke(future) as Throwable?
}
