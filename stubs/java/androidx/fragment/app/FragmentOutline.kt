// Stand-in for androidx.fragment's R8 outline class Fragment$$ExternalSyntheticOutline0 and the FragmentTransitionImpl$1 holder.
package androidx.fragment.app

object `Fragment$$ExternalSyntheticOutline0` {
    @JvmStatic fun m(value: Any?) {}
}

class `FragmentTransitionImpl$1`(
    @JvmField val `val$outNames`: Any?,
    @JvmField val `val$numSharedElements`: Int,
    @JvmField val `val$inNames`: Any?,
    @JvmField val `val$sharedElementsOut`: Any?,
)
