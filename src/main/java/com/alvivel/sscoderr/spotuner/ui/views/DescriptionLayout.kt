/*
 * Layout that inflates DescriptionLayoutBinding into itself and fills the title, the description
 * and a views line whenever a non-null Streams is assigned.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.api.obj.Streams
import com.alvivel.sscoderr.spotuner.databinding.DescriptionLayoutBinding
import com.alvivel.sscoderr.spotuner.util.TextUtils
import org.jsoup.CountFormatter

class DescriptionLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = DescriptionLayoutBinding.inflate(LayoutInflater.from(context), this)
    var streams: Streams? = null
        set(value) {
            // Assigning null returns before storing, so the previous streams and text stay.
            field = value ?: return
            binding.playerTitle.text = value.title
            binding.playerDescription.text = value.description
            // The view count is formatted in short form and joined by a bullet to the relative
            // upload date; a missing upload time is passed as -1.
            binding.playerViewsInfo.text = context.getString(R.string.normal_views, CountFormatter.formatShort(value.views), " \u2022 " + TextUtils.formatRelativeDate(value.uploaded ?: -1L))
        }

    init {
        binding.playerTitleLayout.setOnClickListener(PlayerControlViewClickListener(this, 19))
    }
}
