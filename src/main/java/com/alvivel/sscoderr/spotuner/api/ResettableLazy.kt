/*
 * value and isInitialized both delegate to the Lazy currently held in lazyHolder, which is
 * volatile so a newly assigned holder is seen across threads.
 */
package com.alvivel.sscoderr.spotuner.api

import androidx.paging.ResettableLazyInitializer
import io.ktor.events.Events

class ResettableLazy(val manager: Events, val initializer: () -> Any?) : Lazy<Any?> {
    @Volatile
    var lazyHolder: Lazy<Any?> = lazy(ResettableLazyInitializer(this, 5))

    override val value get() = lazyHolder.value

    override fun isInitialized() = lazyHolder.isInitialized()
}
