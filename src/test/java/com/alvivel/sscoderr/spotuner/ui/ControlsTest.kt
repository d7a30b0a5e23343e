/*
 * Drives screens, dialogs, sheets and views of the app under Robolectric by finding views by their
 * visible text or hint and clicking them. The test then checks finishing state, started
 * activities, DAO contents, the clipboard or view properties. A single HelpActivity, built lazily
 * and also used to initialise the database, hosts every dialog and fragment in a test. waitFor
 * pumps the main looper until work such as a DAO write has had its effect.
 */
package com.alvivel.sscoderr.spotuner.ui

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem
import com.alvivel.sscoderr.spotuner.api.obj.Streams
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup
import com.alvivel.sscoderr.spotuner.obj.VideoStats
import com.alvivel.sscoderr.spotuner.ui.activities.HelpActivity
import com.alvivel.sscoderr.spotuner.ui.activities.SettingsActivity
import com.alvivel.sscoderr.spotuner.ui.adapters.PlayingQueueAdapter
import com.alvivel.sscoderr.spotuner.ui.dialogs.AddToPlaylistDialog
import com.alvivel.sscoderr.spotuner.ui.dialogs.DownloadDialog
import com.alvivel.sscoderr.spotuner.ui.fragments.TrendsFragment
import com.alvivel.sscoderr.spotuner.ui.sheets.AddChannelToGroupSheet
import com.alvivel.sscoderr.spotuner.ui.sheets.ChannelGroupsSheet
import com.alvivel.sscoderr.spotuner.ui.sheets.StatsSheet
import com.alvivel.sscoderr.spotuner.ui.views.DescriptionLayout
import com.alvivel.sscoderr.spotuner.ui.views.ExpandableTextView
import com.alvivel.sscoderr.spotuner.util.PlayingQueue
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerControlViewClickListener
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ControlsTest {
    /**
     * Built on first use. Initialising the database from it means any test that touches activity
     * can also use the DAOs.
     */
    private val activity by lazy { Robolectric.buildActivity(HelpActivity::class.java).setup().get().also { DatabaseHolder.initializeDatabase(it) } }

    /**
     * Runs every task queued on the main looper; clicks that post work only take effect after
     * this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * At most 300 rounds of idle, check and a 10 ms sleep, about three seconds in all, before
     * failing. The sleep gives work on other threads time to finish between checks.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /**
     * Depth-first search for the first TextView whose text or hint equals text exactly. An
     * EditText matches by its hint, as with "Playlist name". With clickable set, matches that
     * cannot be clicked are skipped and the search goes on.
     */
    private fun View.find(text: String, clickable: Boolean = false): TextView? = when (this) {
        is TextView -> takeIf { (it.text.toString() == text || it.hint?.toString() == text) && (!clickable || isClickable) }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text, clickable) }
        else -> null
    }

    /**
     * Throws an AssertionError naming the label when no clickable match exists.
     */
    private fun View.click(text: String) = (find(text, true) ?: throw AssertionError("no $text")).performClick()

    /**
     * Root view of the most recently shown dialog, so its target changes each time a new dialog
     * opens.
     */
    private fun latest() = ShadowDialog.getLatestDialog().window!!.decorView

    private fun show(fragment: Fragment) = activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()

    @Test
    fun helpAndSettingsBackFinish() {
        activity.findViewById<View>(com.alvivel.sscoderr.spotuner.R.id.back).performClick()
        assertTrue(activity.isFinishing)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(com.alvivel.sscoderr.spotuner.R.id.back).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun createPlaylistDialogOpensFromItsListAndWritesThroughTheDao() {
        AddToPlaylistDialog().show(activity.supportFragmentManager, null)
        latest().click("Create playlist")
        latest().find("Playlist name")!!.text = " Mix "
        latest().click("Create playlist")
        // Waits for the naming dialog to close before reading the DAO.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(listOf("Mix"), runBlocking { DatabaseHolder.database.localPlaylistsDao().getAll() }.map { it.playlist.name })
    }

    @Test
    fun downloadConfirmCallsBack() {
        var confirmed = 0
        DownloadDialog { confirmed++ }.show(activity.supportFragmentManager, null)
        latest().click("Download")
        // One click on "Download" calls the callback exactly once.
        assertEquals(1, confirmed)
    }

    @Test
    fun trendsOpensSettings() {
        show(TrendsFragment())
        activity.window.decorView.click("Settings")
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun channelGroupSheets() {
        val groups = ChannelGroupsSheet()
        groups.show(activity.supportFragmentManager, null)
        val groupsDialog = ShadowDialog.getLatestDialog()
        // The preset group makes it visible that "New group" resets groupToEdit to an empty name,
        // index 0 and no channels.
        groups.channelGroupsModel.groupToEdit = SubscriptionGroup("Old", 3, listOf("c"))
        latest().click("New group")
        assertEquals(SubscriptionGroup("", 0, emptyList()), groups.channelGroupsModel.groupToEdit)
        assertEquals("", (latest().find("Group name") as EditText).text.toString())
        // Cancel closes only the edit dialog; the groups sheet stays open.
        latest().click("Cancel")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(groupsDialog.isShowing)

        // Clicked on the saved groups dialog, because latest() now points at the edit dialog that
        // was just closed.
        groupsDialog.window!!.decorView.click("New group")
        latest().find("Group name")!!.text = "Music"
        latest().click("Okay")
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(listOf("Music"), runBlocking { DatabaseHolder.database.subscriptionGroupsDao().getAll() }.map { it.name })

        AddChannelToGroupSheet().show(activity.supportFragmentManager, null)
        latest().click("Close")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun queueClearKeepsOnlyTheCurrentItem() {
        PlayingQueue.setStreams(listOf("a", "b", "c").map { StreamItem(url = "/watch?v=$it", title = it) })
        // Three queued items with "b" as current; the clear is expected to keep only "b".
        PlayingQueue.updateCurrent("b")
        val adapter = PlayingQueueAdapter()
        val list = RecyclerView(activity).apply { this.adapter = adapter }
        assertEquals(3, list.childCount)
        // The listener gets the adapter and 15. A single click must both shrink the queue and
        // update the list's rows.
        View(activity).apply { setOnClickListener(PlayerControlViewClickListener(adapter, 15)) }.performClick()
        assertEquals(listOf("b"), PlayingQueue.getStreams().map { it.title })
        assertEquals(listOf("b"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun statsCopiesTheVideoId() {
        // Only the first value given to VideoStats is expected on the clipboard after "Copy".
        StatsSheet(VideoStats("abc123", "1080p", "opus")).show(activity.supportFragmentManager, null)
        latest().click("Copy")
        assertEquals("abc123", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun descriptionExpandsAndCollapses() {
        val layout = DescriptionLayout(activity)
        activity.setContentView(layout)
        val uploaded = Instant.parse("2024-03-05T12:00:00Z")
        // 1,234,567 views and the same instant given twice, once as epoch millis and once as an
        // Instant.
        layout.streams = Streams("Title", "Long description", 1_234_567, uploaded.toEpochMilliseconds(), uploaded)
        val binding = layout.binding
        assertEquals(View.GONE, binding.descLinLayout.visibility)
        binding.playerTitleLayout.performClick()
        // Advances the main-looper clock by 300 ms so delayed work started by the click runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Expanded: the full view count with grouping separators and the date "Mar 5, 2024".
        assertEquals("1,234,567 views • Mar 5, 2024", binding.playerViewsInfo.text.toString())
        assertEquals(Int.MAX_VALUE, binding.playerTitle.maxLines)
        assertEquals(180f, binding.playerDescriptionArrow.rotation)
        assertEquals(View.VISIBLE, binding.playerDescription.visibility)
        binding.playerTitleLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Collapsed: the count becomes "1.2M". Only the prefix is checked.
        assertTrue(binding.playerViewsInfo.text.startsWith("1.2M views • "))
        assertEquals(2, binding.playerTitle.maxLines)
        assertEquals(0f, binding.playerDescriptionArrow.rotation)
        assertEquals(View.GONE, binding.descLinLayout.visibility)
    }

    @Test
    fun expandableTextTogglesItsLines() {
        // A fresh view: the first click expands it to Int.MAX_VALUE lines and the second returns
        // it to 2.
        val text = ExpandableTextView(activity)
        text.performClick()
        assertEquals(Int.MAX_VALUE, text.maxLines)
        text.performClick()
        assertEquals(2, text.maxLines)
    }
}
