// Stand-in for media3's PlayerControlView and its layout manager: full-screen, settings window (speed rows setting the player's speed, audio, text) and overflow controls.
package androidx.media3.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.R

class PlayerControlView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
    var isFullScreen = false
        private set
    val settingsWindowMargin = 16
    private val settingsView = RecyclerView(context)
    val settingsWindow = PopupWindow(settingsView, 0, 0, true)
    val settingsAdapter = SettingsAdapter(this)
    /**
     * Offers three speeds here, but media3 lists seven, from 0.25x to 2x.
     */
    val playbackSpeedAdapter = TextTrackSelectionAdapter(this, listOf("0.5x", "1x", "2x"), 0)
    val audioTrackSelectionAdapter = TextTrackSelectionAdapter(this, listOf(resources.getString(R.string.exo_track_selection_auto)), 1)
    val textTrackSelectionAdapter = TextTrackSelectionAdapter(this, listOf("Off"), 3)
    val centerControls = button("Play")
    val timeView = TextView(context).apply { text = "0:00" }
    val fullScreenButton = button("Full screen") { PlayerControlViewClickListener(this, 0) }
    val settingsButton: View? = button("Settings") { OnClickListener { displaySettingsWindow(settingsAdapter, it) } }
    val subtitleButton = button("Subtitles") { OnClickListener { displaySettingsWindow(textTrackSelectionAdapter, it) } }
    val bottomBar = LinearLayout(context)
    val extraControls = LinearLayout(context).apply { visibility = GONE }
    val layoutManager: PlayerControlViewLayoutManager

    init {
        addView(centerControls, LayoutParams(-2, -2, Gravity.CENTER))
        listOf(timeView, settingsButton, subtitleButton, fullScreenButton).forEach(bottomBar::addView)
        addView(bottomBar, LayoutParams(-1, -2, Gravity.BOTTOM))
        addView(extraControls, LayoutParams(-1, -2, Gravity.BOTTOM))
        layoutManager = PlayerControlViewLayoutManager(this)
        addOnLayoutChangeListener(PlayerControlViewLayoutChangeListener(this, 0))
    }

    private fun button(label: String, click: (() -> OnClickListener)? = null) = Button(context).apply {
        text = label
        click?.let { setOnClickListener(it()) }
    }

    fun displaySettingsWindow(adapter: RecyclerView.Adapter<*>, anchor: View) {
        settingsView.adapter = adapter
        updateSettingsWindowSize()
        settingsWindow.dismiss()
        settingsWindow.showAsDropDown(this, width - settingsWindow.width - settingsWindowMargin, -settingsWindow.height - settingsWindowMargin)
    }

    private fun setPlaybackSpeed(label: String) {
        // There is no COMMAND_SET_SPEED_AND_PITCH check here, but media3 skips the change when the
        // player lacks that command.
        player?.setPlaybackSpeed(label.removeSuffix("x").toFloat())
        settingsAdapter.subTexts[0] = label
        settingsWindow.dismiss()
    }

    fun updateSettingsWindowSize() {
        settingsView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        settingsWindow.width = minOf(settingsView.measuredWidth, width - settingsWindowMargin * 2)
        settingsWindow.height = minOf(settingsView.measuredHeight, height - settingsWindowMargin * 2)
    }

    class SettingViewHolder(@JvmField val `this$0`: PlayerControlView, itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(PlayerControlViewClickListener(this, 2))
        }
    }

    class SettingsAdapter(private val controlView: PlayerControlView) : RecyclerView.Adapter<SettingViewHolder>() {
        val subTexts = arrayOf<String?>("1x", controlView.resources.getString(R.string.exo_track_selection_auto))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SettingViewHolder(controlView, TextView(parent.context).apply { setPadding(32, 16, 32, 16) })
        override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
            (holder.itemView as TextView).text = "${listOf("Speed", "Audio")[position]}: ${subTexts[position]}"
        }
        override fun getItemCount() = subTexts.size
    }

    class TextTrackSelectionAdapter(@JvmField val `this$0`: PlayerControlView, private val rows: List<String>, private val firstRowClick: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
            if (firstRowClick == 0) holder.itemView.setOnClickListener { `this$0`.setPlaybackSpeed(rows[position]) }
            else if (position == 0) holder.itemView.setOnClickListener(PlayerControlViewClickListener(this, firstRowClick))
        }
        override fun getItemCount() = rows.size
    }

    companion object {
        @JvmStatic
        fun toggleFullScreen(view: PlayerControlView) {
            view.isFullScreen = !view.isFullScreen
            view.fullScreenButton.text = if (view.isFullScreen) "Exit full screen" else "Full screen"
        }
    }
}

class PlayerControlViewLayoutManager(val playerControlView: PlayerControlView) {
    val centerControls: View? = playerControlView.centerControls
    val timeView: View? = playerControlView.timeView
    val bottomBar: View? = playerControlView.bottomBar
    val overflowShowButton: View? = overflowButton("More", R.id.exo_overflow_show, playerControlView.bottomBar)
    var isMinimalMode = false
    private val hideAction = Runnable { playerControlView.visibility = View.GONE }
    val overflowShowAnimator = overflowAnimator(true)
    val overflowHideAnimator = overflowAnimator(false)

    init {
        overflowButton("Back", R.id.exo_overflow_hide, playerControlView.extraControls)
        playerControlView.addOnLayoutChangeListener(PlayerControlViewLayoutChangeListener(this, 1))
    }

    private fun overflowButton(label: String, id: Int, parent: LinearLayout) = Button(parent.context).apply {
        text = label
        this.id = id
        setOnClickListener(PlayerControlViewClickListener(this@PlayerControlViewLayoutManager, 4))
        parent.addView(this)
    }

    private fun overflowAnimator(show: Boolean) = ValueAnimator.ofFloat(0f, 1f).setDuration(250).apply {
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = showOverflow(show)
        })
    }

    internal fun showOverflow(show: Boolean) {
        playerControlView.extraControls.visibility = if (show) View.VISIBLE else View.GONE
        playerControlView.bottomBar.visibility = if (show || isMinimalMode) View.INVISIBLE else View.VISIBLE
    }

    fun resetHideCallbacks() {
        playerControlView.removeCallbacks(hideAction)
        // Always hides the whole view after a fixed 5000 ms, but media3 uses the configurable show
        // timeout, posts nothing when it is zero or less, and with animation enabled hides the
        // bars in stages.
        playerControlView.postDelayed(hideAction, 5000)
    }

    companion object {
        @JvmStatic
        fun getWidthWithMargins(view: View?): Int {
            val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
            return (view?.width ?: 0) + (params?.leftMargin ?: 0) + (params?.rightMargin ?: 0)
        }
    }
}

class OverflowLayoutUpdate(private val manager: PlayerControlViewLayoutManager, private val classId: Int) : Runnable {
    override fun run() = manager.showOverflow(classId == 1 && manager.playerControlView.extraControls.visibility == View.VISIBLE)
}
