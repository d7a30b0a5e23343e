/*
 * Lets the user pick one of five fixed colors. Each swatch button is tinted with its color, and
 * the one equal to the "color" argument gets a check mark. A tap posts the pick as a fragment
 * result and dismisses the dialog.
 */
package com.alvivel.sscoderr.spotuner.ui.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title

class ColorPickerDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        // requireArguments throws when there are no arguments; a missing key gives 0, which
        // matches no swatch, so none is checked.
        val current = requireArguments().getInt("color")
        val swatches = colors.map { (nameId, color) ->
            val name = getString(nameId)
            Button(this).apply {
                text = if (color == current) "$name ✓" else name
                setTextColor(Color.WHITE)
                setBackgroundColor(color)
                setOnClickListener {
                    // The caller must listen on the parent fragment manager under this same
                    // request key to receive the color.
                    parentFragmentManager.setFragmentResult("color_picker_request_key", Bundle().apply { putInt("color", color) })
                    dismiss()
                }
            }
        }
        column(title(R.string.pick_color), *swatches.toTypedArray())
    }

    private val colors = listOf(
        R.string.black to Color.BLACK, R.string.red to 0xFFC62828.toInt(), R.string.green to 0xFF2E7D32.toInt(),
        R.string.blue to 0xFF1565C0.toInt(), R.string.purple to 0xFF6A1B9A.toInt(),
    )
}
