/*
 * Preference that keeps an optional color int in its SharedPreferences under its key, where an
 * absent key means no color. When the row is bound, the color is shown as a swatch added to it.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlViewClickListener
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

class ColorPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
    private var preview: View? = null
    var currentColor: Int?
        get() = if (sharedPreferences.contains(key)) sharedPreferences.getInt(key, Color.BLACK) else null
        set(value) {
            // Null removes the key, so the getter reads null again and the swatch turns
            // transparent.
            sharedPreferences.edit().apply { if (value == null) remove(key) else putInt(key, value) }.apply()
            preview?.setBackgroundColor(value ?: Color.TRANSPARENT)
        }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        preview = View(context).apply { setBackgroundColor(currentColor ?: Color.TRANSPARENT) }
        (holder.itemView as ViewGroup).addView(preview, 96, 48)
        holder.itemView.setOnClickListener(PlayerControlViewClickListener(this, 18))
    }
}
