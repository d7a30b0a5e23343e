// Stand-in for androidx.fragment.app.DialogFragment: shows the fragment's view in a framework dialog.
package androidx.fragment.app

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout

open class DialogFragment : Fragment() {
    var dialog: Dialog? = null
        private set

    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext())

    fun requireDialog(): Dialog = dialog ?: throw IllegalStateException("DialogFragment $this does not have a Dialog.")

    /**
     * Shows at once; androidx commits an add and shows the dialog once the fragment starts.
     */
    fun show(manager: FragmentManager, tag: String?) {
        this.manager = manager
        val content = FrameLayout(manager.activity)
        dialog = onCreateDialog(null).apply {
            setContentView(content)
            setOnDismissListener {
                dialog = null
                destroyView()
            }
        }
        createView(content)
        dialog!!.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
