// Stand-in for the Unity web-view bridge callbacks: there is no web view, so an invocation is dropped.
package com.unity3d.services.core.webview.bridge

class Invocation

fun interface IInvocationCallbackInvoker {
    fun invokeCallback(invocation: Invocation)
}

object SharedInstances {
    @JvmStatic
    fun `$r8$lambda$_CpszDoq2R_0oGObJPpZPMnxeXs`(invocation: Invocation) {}
}
