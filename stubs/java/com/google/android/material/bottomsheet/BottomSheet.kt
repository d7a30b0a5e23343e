// Stand-in for Material's BottomSheetDialog (a framework Dialog holding a sheet), its dialog fragment, and BottomSheetBehavior with its callbacks, state and drag helper.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.DialogFragment

open class BottomSheetBehavior<V : View> {
    val callbacks = ArrayList<BottomSheetCallback?>()
    var viewDragHelper: ViewDragHelper? = null
    var state = STATE_COLLAPSED
        private set

    /**
     * Only stores the value; Material's version also ignores an unchanged state and passes each
     * change to every callback.
     */
    fun setStateInternal(state: Int) {
        this.state = state
    }

    companion object {
        const val STATE_SETTLING = 2
        const val STATE_COLLAPSED = 4
    }

    abstract class BottomSheetCallback
}

open class BottomSheetDialog(context: Context) : Dialog(context) {
    val bottomSheet = FrameLayout(context)
    val behavior = BottomSheetBehavior<FrameLayout>()
    var edgeToEdgeCallback: EdgeToEdgeCallback? = null

    class EdgeToEdgeCallback(bottomSheet: View, insets: WindowInsetsCompat) : BottomSheetBehavior.BottomSheetCallback() {
        fun setWindow(window: Window?) {}
    }
}

open class BottomSheetDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext())
}
