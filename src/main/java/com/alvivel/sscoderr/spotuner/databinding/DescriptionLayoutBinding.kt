package com.alvivel.sscoderr.spotuner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alvivel.sscoderr.spotuner.R

class DescriptionLayoutBinding(private val rootView: View) : ViewBinding {
    val playerTitleLayout: LinearLayout = rootView.findViewById(R.id.player_title_layout)
    val playerTitle: TextView = rootView.findViewById(R.id.player_title)
    val playerDescriptionArrow: ImageView = rootView.findViewById(R.id.player_description_arrow)
    val playerViewsInfo: TextView = rootView.findViewById(R.id.player_views_info)
    val descLinLayout: LinearLayout = rootView.findViewById(R.id.desc_lin_layout)
    val playerDescription: TextView = rootView.findViewById(R.id.player_description)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) = DescriptionLayoutBinding(inflater.inflate(R.layout.description_layout, parent, false).also(parent::addView))
    }
}
