// Stand-in for androidx.core's ServiceCompat and ActivityRecreator: stopForeground and the activity-thread stop methods.
package androidx.core.app

import android.app.Activity
import android.app.Application
import android.app.Service
import android.os.Bundle
import android.os.IBinder
import java.lang.reflect.Method

class ServiceCompat {
    object Api24Impl {
        fun stopForeground(service: Service, flags: Int) = service.stopForeground(flags)
    }
}

object ActivityRecreator {
    private fun find(vararg more: Class<*>): Method? = runCatching {
        Class.forName("android.app.ActivityThread")
            .getDeclaredMethod("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType, *more)
            .apply { isAccessible = true }
    }.getOrNull()

    val performStopActivity3ParamsMethod: Method? get() = find(String::class.java)
    /**
     * Throws when the method is missing, where androidx gives null.
     */
    val performStopActivity2ParamsMethod: Method get() = find()!!

    class LifecycleCheckCallbacks : Application.ActivityLifecycleCallbacks {
        @JvmField var currentlyRecreatingToken: Any? = null

        /**
         * These do nothing here; androidx's track whether the recreating activity started or was
         * destroyed.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
