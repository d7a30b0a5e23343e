// Stand-in for androidx.fragment's R8 outline class Fragment$$ExternalSyntheticOutline0.
package androidx.fragment.app

object `Fragment$$ExternalSyntheticOutline0` {
    @JvmStatic fun m(value: Any?) {}
}
