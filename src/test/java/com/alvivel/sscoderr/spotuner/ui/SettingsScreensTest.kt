/*
 * Robolectric tests that drive SettingsActivity through its views. Helper extensions collect the
 * visible texts of a view tree depth-first and find the row that holds a given title. The tests
 * click rows, the back control and dialog buttons, then compare the resulting text lists, stored
 * preferences or database rows with expected values. All lazy properties hang off one activity,
 * and JUnit builds a fresh test instance per test method, so each test gets its own activity.
 */
package com.alvivel.sscoderr.spotuner.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.ui.activities.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * setup() takes the activity through create, start and resume, so its views exist and are
     * attached before any lookup below.
     */
    private val activity by lazy { Robolectric.buildActivity(SettingsActivity::class.java).setup().get() }
    private val screen by lazy { activity.findViewById<View>(R.id.settings) }
    /**
     * The package name plus _preferences is the file that default shared preferences use; the
     * first test shows the settings screens read what is written here.
     */
    private val prefs by lazy { activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE) }

    /**
     * Collects non-empty TextView texts in depth-first child order. Subclasses such as EditText
     * match the first branch, and a view that is neither text nor group adds nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns the first ViewGroup, searching depth-first, that has a direct TextView child whose
     * text equals title. A branch with no match throws AssertionError, and runCatching turns that
     * into null so the next sibling is tried; only the outermost failure reaches the test.
     */
    private fun View.row(title: String): ViewGroup = (this as? ViewGroup)?.let { group ->
        if ((0 until group.childCount).any { (group.getChildAt(it) as? TextView)?.text == title }) group
        else (0 until group.childCount).firstNotNullOfOrNull { runCatching { group.getChildAt(it).row(title) }.getOrNull() }
    } ?: throw AssertionError("no row $title")

    /**
     * Clicks the row, then reads the whole screen, so the list shows whatever the click put in the
     * settings container.
     */
    private fun open(title: String): List<String> = screen.row(title).performClick().let { screen.texts() }

    private fun back() = activity.findViewById<View>(R.id.back).performClick()

    @Test
    fun eachSettingsScreenOpensFromTheMainListAndBackReturns() {
        // Written before the sub-screens are opened, so the General and Instance screens below
        // show these stored values.
        prefs.edit().putString("start_fragment", "downloads").putString("selectInstance", "https://api.example.org").commit()
        val main = screen.texts()
        assertEquals(listOf("General", "Player", "Instance", "Notification time", "12:00"), main)
        assertEquals(listOf("Start page", "Downloads", "Accent colour"), open("General"))
        back()
        assertEquals(listOf("Playback speed", "1x"), open("Player"))
        back()
        assertEquals(listOf("Instance", "https://api.example.org", "Custom instances"), open("Instance"))
        back()
        // After three round trips the main list must equal its first reading, so back restores the
        // same rows rather than adding to them.
        assertEquals(main, screen.texts())
    }

    @Test
    fun customInstancesRowListsTheInstancesItsCreateDialogAdds() {
        // Sets up the database that the final query of this test reads.
        DatabaseHolder.initializeDatabase(activity)
        open("Instance")
        screen.row("Custom instances").performClick()
        val list = ShadowDialog.getLatestDialog()
        // Flattens a tree into the view itself followed by all its descendants in depth-first
        // order.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        // Precondition: every clickable view met before the match must be a TextView, or the cast
        // throws.
        fun Dialog.tap(label: String) = window!!.decorView.all().first { it.isClickable && (it as TextView).text == label }.performClick()
        // Opens the add form from the list dialog and fills its EditTexts in order with name then
        // URL. It then presses the form's own Add instance button, drains the main looper once and
        // returns the form dialog.
        fun add(name: String, url: String): Dialog {
            list.tap("Add instance")
            return ShadowDialog.getLatestDialog().apply {
                window!!.decorView.all().filterIsInstance<EditText>().zip(listOf(name, url)).forEach { (field, text) -> field.setText(text) }
                tap("Add instance")
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // A blank name or a blank URL leaves the form open.
        assertTrue(add("", "https://a.example.org").isShowing)
        assertTrue(add("One", "").isShowing)
        listOf("One" to "https://a.example.org", "Two" to "https://b.example.org").forEach { (name, url) ->
            val form = add(name, url)
            // Saving may finish off the main thread, so this polls up to 300 times at 10 ms, about
            // three seconds, draining the looper until the form closes.
            repeat(300) {
                if (form.isShowing) {
                    Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            assertFalse(form.isShowing)
        }
        // Only the two valid entries are stored, in the order they were added.
        assertEquals(listOf("One", "Two"), runBlocking { DatabaseHolder.database.customInstanceDao().getAll() }.map { it.name })
        list.dismiss()
        screen.row("Custom instances").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reopening shows each stored instance as name and URL on two lines, between the title and
        // the add button.
        assertEquals(listOf("Custom instances", "One\nhttps://a.example.org", "Two\nhttps://b.example.org", "Add instance"), ShadowDialog.getLatestDialog().window!!.decorView.texts())
    }

    @Test
    fun colourPreferenceTakesEachPickedColour() {
        open("General")
        // Each pair is the swatch label expected to carry the check mark and the colour to pick
        // next. The second round therefore checks that picking Red moved the mark onto it.
        listOf("Black ✓" to "Red", "Red ✓" to "Blue").forEach { (current, pick) ->
            screen.row("Accent colour").performClick()
            // Swatches are direct children of the group that holds the Pick a colour title.
            val column = ShadowDialog.getLatestDialog().window!!.decorView.row("Pick a colour")
            assertTrue(column.texts().contains(current))
            val swatch = (0 until column.childCount).map { column.getChildAt(it) }.first { (it as TextView).text == pick }
            swatch.performClick()
            // The swatch's own background colour is what must reach the accent_color preference
            // and the third child of the Accent colour row.
            val color = (swatch.background as ColorDrawable).color
            assertEquals(color, prefs.getInt("accent_color", 0))
            assertEquals(color, (screen.row("Accent colour").getChildAt(2).background as ColorDrawable).color)
        }
    }
}
