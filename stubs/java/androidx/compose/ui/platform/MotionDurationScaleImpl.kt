// Stand-in for androidx.compose.ui.platform.MotionDurationScaleImpl: the animation duration scale.
package androidx.compose.ui.platform

class MotionDurationScaleImpl {
    var scaleFactor = 1f
}
