/*
 * Tests the custom PlayerControlView: full-screen toggling, the settings popup rows and the
 * adapters they switch to, and the track-selection resets for audio and text. It also checks the
 * overflow controls with the auto-hide timer, and how the view's size changes minimal mode and the
 * settings window width. A lazily made view is attached to a plain Activity and laid out at
 * 1000×800 before a test touches it. The last test checks that the view binding classes bind the
 * given roots and report a missing required view.
 */
package com.alvivel.sscoderr.spotuner.ui

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.databinding.FragmentChannelBinding
import com.alvivel.sscoderr.spotuner.databinding.FragmentHomeBinding
import com.alvivel.sscoderr.spotuner.databinding.FragmentLibraryBinding
import com.alvivel.sscoderr.spotuner.ui.views.ExpandableTextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Sized right away, so layout-dependent state such as the settings window width exists from
     * the first access.
     */
    private val view by lazy { PlayerControlView(activity).also { activity.setContentView(it); size(it, 1000, 800) } }

    private fun size(view: View, width: Int, height: Int) {
        // Exact measure specs force the given size. Layout and idle follow so work posted by
        // layout listeners runs before assertions.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The popup's content is the RecyclerView of rows, whose adapter is swapped when a submenu
     * opens.
     */
    private fun settingsRows() = view.settingsWindow.contentView as RecyclerView

    /**
     * position is an index among the RecyclerView's current child views, not an adapter position.
     */
    private fun clickRow(position: Int) = settingsRows().getChildAt(position).performClick()

    @Test
    fun fullScreenAndSettingsRows() {
        view.fullScreenButton.performClick()
        assertTrue(view.isFullScreen)
        view.settingsButton!!.performClick()
        assertTrue(view.settingsWindow.isShowing)
        // Row 0 switches the rows to the playback speed list.
        clickRow(0)
        assertSame(view.playbackSpeedAdapter, settingsRows().adapter)
        // The button is pressed again because choosing a row replaced the main rows. Row 1 then
        // opens the audio track list.
        view.settingsButton!!.performClick()
        clickRow(1)
        assertSame(view.audioTrackSelectionAdapter, settingsRows().adapter)
    }

    @Test
    fun audioAutoAndTextOffResetTheirTrackType() {
        view.settingsButton!!.performClick()
        clickRow(1)
        // With no player set, row 0 of the audio list has no effect: the window stays open.
        clickRow(0)
        assertTrue("no player: the window stays", view.settingsWindow.isShowing)

        val player = ExoPlayer.Builder(activity).build()
        // The starting parameters hold an audio entry, a text entry and an audio type set.
        player.trackSelectionParameters = TrackSelectionParameters(mapOf(C.TRACK_TYPE_AUDIO to 2, C.TRACK_TYPE_TEXT to 1), setOf(C.TRACK_TYPE_AUDIO))
        view.player = player
        // Set to "English" so the test can see the subtitle change to "Auto".
        view.settingsAdapter.subTexts[1] = "English"
        clickRow(0)
        // After "Auto", only the text entry remains, so every audio part given above has been
        // cleared.
        assertEquals(TrackSelectionParameters(mapOf(C.TRACK_TYPE_TEXT to 1)), player.trackSelectionParameters)
        assertEquals("Auto", view.settingsAdapter.subTexts[1])
        assertFalse(view.settingsWindow.isShowing)

        // The subtitle button opens the text list directly. Row 0 is expected to ignore every
        // selection flag except forced.
        view.subtitleButton.performClick()
        clickRow(0)
        assertEquals(TrackSelectionParameters(ignoredTextSelectionFlags = C.SELECTION_FLAG_FORCED.inv()), player.trackSelectionParameters)
        assertFalse(view.settingsWindow.isShowing)
    }

    @Test
    fun overflowOpensAndCloses() {
        view.findViewById<View>(R.id.exo_overflow_show).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, view.extraControls.visibility)
        view.findViewById<View>(R.id.exo_overflow_hide).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.GONE, view.extraControls.visibility)
        assertEquals(View.VISIBLE, view.bottomBar.visibility)
        // Five seconds of looper time with no interaction lets the hide timer run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("the controls hide once the timer runs out", View.GONE, view.visibility)
    }

    @Test
    fun layoutChangesSetMinimalModeAndResizeTheSettingsWindow() {
        view.settingsButton!!.performClick()
        val wide = view.settingsWindow.width
        assertFalse(view.layoutManager.isMinimalMode)
        size(view, 60, 800)
        // At width 60 the window takes the view's width minus one margin on each side.
        assertEquals(60 - 2 * view.settingsWindowMargin, view.settingsWindow.width)
        assertTrue(view.settingsWindow.width < wide)
        // 40×40 is expected to switch on minimal mode, which makes the bottom bar INVISIBLE; back
        // at 1000×800 both return.
        size(view, 40, 40)
        assertTrue(view.layoutManager.isMinimalMode)
        assertEquals(View.INVISIBLE, view.bottomBar.visibility)
        size(view, 1000, 800)
        assertFalse(view.layoutManager.isMinimalMode)
        assertEquals(View.VISIBLE, view.bottomBar.visibility)
    }

    @Test
    fun bindingsBindTheirLayouts() {
        val inflater = LayoutInflater.from(activity)
        // Layouts are inflated without a parent, so each root is the layout's own top view.
        fun inflate(layout: Int) = inflater.inflate(layout, null)
        val home = inflate(R.layout.fragment_home)
        assertSame(home, FragmentHomeBinding.bind(home).getRoot())
        val library = inflate(R.layout.fragment_library)
        assertSame(library, FragmentLibraryBinding.bind(library).getRoot())
        // The binding for the second library layout reports 1 in `$r8$classId`. Each channel
        // layout below reports its list index, 0, 1 or 2.
        assertEquals(1, FragmentLibraryBinding.bind(inflate(R.layout.fragment_library_1)).`$r8$classId`)
        listOf(R.layout.fragment_channel, R.layout.fragment_channel_1, R.layout.fragment_channel_2).forEachIndexed { form, layout ->
            val root = inflate(layout)
            val binding = FragmentChannelBinding.bind(root)
            assertEquals(form, binding.`$r8$classId`)
            assertSame(root, binding.getRoot())
        }
        assertTrue(FragmentChannelBinding.bind(inflate(R.layout.fragment_channel)).channelDescription is ExpandableTextView)
        // Removes trendingTV from its parent so binding this root must fail.
        val broken = inflate(R.layout.fragment_home).apply { (findViewById<TextView>(R.id.trendingTV).parent as android.view.ViewGroup).removeView(findViewById(R.id.trendingTV)) }
        // The failure is a NullPointerException whose message gives the full resource name of the
        // missing id.
        assertEquals("Missing required view with ID: com.alvivel.sscoderr.spotuner:id/trendingTV", assertThrows(NullPointerException::class.java) { FragmentHomeBinding.bind(broken) }.message)
    }
}
