package com.alvivel.sscoderr.spotuner.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvivel.sscoderr.spotuner.ui.activities.HelpActivity
import com.alvivel.sscoderr.spotuner.ui.preferences.GeneralSettings
import com.alvivel.sscoderr.spotuner.ui.preferences.InstanceSettings
import com.alvivel.sscoderr.spotuner.ui.preferences.PlayerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val activity by lazy { Robolectric.buildActivity(HelpActivity::class.java).setup().get() }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.row(title: String): View = (this as? ViewGroup)?.let { group ->
        if ((0 until group.childCount).any { (group.getChildAt(it) as? TextView)?.text == title }) group
        else (0 until group.childCount).firstNotNullOfOrNull { runCatching { group.getChildAt(it).row(title) }.getOrNull() }
    } ?: throw AssertionError("no row $title")

    private fun show(fragment: Fragment): View {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        return fragment.requireView()
    }

    @Test
    fun eachSettingsListShowsItsSummary() {
        activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("start_fragment", "downloads").putString("selectInstance", "https://api.example.org").commit()
        assertEquals(listOf("Start page", "Downloads"), show(GeneralSettings()).texts().take(2))
        assertEquals(listOf("Instance", "https://api.example.org"), show(InstanceSettings()).texts())
        assertEquals(listOf("Playback speed", "1x"), show(PlayerSettings()).texts())
    }

    @Test
    fun colourPreferenceTakesThePickedColour() {
        val screen = show(GeneralSettings())
        screen.row("Accent colour").performClick()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker.window!!.decorView.texts().contains("Black ✓"))
        picker.window!!.decorView.row("Pick a colour").let { column ->
            (0 until (column as ViewGroup).childCount).map { column.getChildAt(it) }.first { (it as TextView).text == "Red" }.performClick()
        }
        assertEquals(0xFFC62828.toInt(), activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE).getInt("accent_color", Color.BLACK))
    }
}
