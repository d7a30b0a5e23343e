/*
 * Checks the app shell under Robolectric: the start screen chosen in settings, navigation actions
 * and their arguments, the update dialog, the offline screen, the downloads list and a time
 * preference. Each test starts a stub music server and an update host in a temporary folder, and
 * launch() publishes a version before it builds MainActivity. Tree helpers read texts depth-first,
 * and polling helpers drain the main looper between short sleeps while other threads do their
 * work.
 */
package com.alvivel.sscoderr.spotuner

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.ViewGroup
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.Download
import com.alvivel.sscoderr.spotuner.db.obj.DownloadItem
import com.alvivel.sscoderr.spotuner.enums.FileType
import com.alvivel.sscoderr.spotuner.ui.activities.MainActivity
import com.alvivel.sscoderr.spotuner.ui.activities.SettingsActivity
import com.alvivel.sscoderr.spotuner.ui.fragments.MusicFragmentDirections
import com.alvivel.sscoderr.spotuner.ui.fragments.OnlinePlaylistFragmentArgs
import java.io.File
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    /**
     * Lazy because TemporaryFolder.root throws until the rule has run, and the rule runs after the
     * field initializers.
     */
    private val updates by lazy { UpdateHost(folder.root) }

    /**
     * Started on construction; the system property points the app's base URL at it before any
     * activity is built.
     */
    private val music = stubs.musicapi.MusicApiServer().start().also { System.setProperty(com.torsanix.innertube.YouTube.BASE_URL_PROPERTY, it.url) }

    /**
     * Closing reads updates, so a test that never used the lazy host gets one built here.
     */
    @After fun stop() {
        updates.close()
        music.stop()
    }

    /**
     * Writes strings into the default preferences file with commit, so the values are stored
     * before the next activity reads them.
     */
    private fun settings(vararg pairs: Pair<String, String>) = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.alvivel.sscoderr.spotuner_preferences", Context.MODE_PRIVATE).edit()
        .apply { pairs.forEach { (k, v) -> putString(k, v) } }.commit()

    /**
     * Turns the shadowed default network on or off for the connectivity checks the app makes.
     */
    private fun online(on: Boolean) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        .setDefaultNetworkActive(on)

    /**
     * Publishes version 1 with a link before building the activity, so the host is serving when
     * MainActivity starts.
     */
    private fun launch(): MainActivity {
        updates.publish(1, "https://example.org/app")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.current() = navController.currentDestination?.id

    /**
     * single() fails unless the activity's manager holds exactly one fragment, the screen now
     * shown.
     */
    private fun MainActivity.shown() = supportFragmentManager.fragments.single()

    /**
     * Finds the view by id in the shown fragment, clicks it and drains the looper so the
     * navigation it posts completes.
     */
    private fun MainActivity.click(id: Int) {
        shown().requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bundleOf(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { (k, v) -> putString(k, v) } }

    /**
     * Checks millis/20 times, 20 ms apart, so 1500 gives 75 checks; it returns the latest alert
     * dialog as soon as there is one, otherwise null.
     */
    private fun awaitDialog(millis: Int): AlertDialog? {
        repeat(millis / 20) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowAlertDialog.getLatestAlertDialog()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * The default start is the music screen; after Downloads is picked as Start page in settings,
     * the next launch must start on downloads.
     */
    @Test fun startsOnTheSettingsStartScreen() {
        assertEquals(R.id.musicFragment, launch().current())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val content = settings.findViewById<View>(android.R.id.content)
        (content.textView("General")!!.parent as View).performClick()
        (content.textView("Start page")!!.parent as View).performClick()
        // Picks the Downloads entry by its index in the dialog's item list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).run { clickOnItem(items.map(CharSequence::toString).indexOf("Downloads")) }
        // The row's second text is its summary, which must now read Downloads.
        assertEquals("Downloads", (content.textView("Start page")!!.parent as ViewGroup).texts()[1])
        // Back must leave the Start page screen but not the settings activity: the activity is not
        // finishing and the Start page row is gone.
        settings.findViewById<View>(R.id.back).performClick()
        assertEquals(listOf(false, null), listOf(settings.isFinishing, content.textView("Start page")))
        assertEquals(R.id.downloadsFragment, launch().current())
    }

    /**
     * Directions carry the id as an argument; navigating by the bare action id without its
     * required argument throws IllegalArgumentException, and the global actions take plain
     * bundles.
     */
    @Test fun actionsAndGlobalActionsLandWithTheirArguments() {
        val activity = launch()
        val nav = activity.navController
        nav.navigate(MusicFragmentDirections.ActionMusicFragmentToOnlinePlaylistFragment("PL1"))
        assertEquals(R.id.onlinePlaylistFragment, activity.current())
        assertEquals("PL1", OnlinePlaylistFragmentArgs.fromBundle(activity.shown().arguments!!).playlistId)
        assertThrows(IllegalArgumentException::class.java) { nav.navigate(R.id.action_musicFragment_to_albumFragment) }
        // Back to the music screen, so the next action starts from it.
        nav.navigateUp()
        nav.navigate(MusicFragmentDirections.ActionMusicFragmentToAlbumFragment("AL1"))
        assertEquals(R.id.albumFragment to "AL1", activity.current() to activity.shown().arguments!!.getString("albumId"))
        nav.popBackStack()
        nav.navigate(R.id.action_musicFragment_to_moodAndGenresFragment)
        assertEquals(R.id.moodAndGenresFragment, activity.current())
        nav.navigate(R.id.openAlbum, bundleOf("albumId" to "AL2"))
        assertEquals(R.id.albumFragment to "AL2", activity.current() to activity.shown().arguments!!.getString("albumId"))
        nav.navigate(R.id.openOnlinePlaylist, bundleOf("playlistId" to "PL2"))
        assertEquals(R.id.onlinePlaylistFragment, activity.current())
        nav.navigate(R.id.openBrowse, bundleOf("browseId" to "B1", "params" to "p", "title" to "Pop"))
        val args = activity.shown().arguments!!
        assertEquals(listOf(R.id.browseFragment, "B1", "p", "Pop"), listOf(activity.current(), args.getString("browseId"), args.getString("params"), args.getString("title")))
    }

    /**
     * Version 1 gives no dialog and exactly one request for the version file; version 2 with
     * url.txt deleted gives none either; publishing 2 again gives a dialog that cannot be
     * cancelled.
     */
    @Test fun updateDialogShowsOnlyForANewerServedVersion() {
        launch()
        // About 1.5 s of polling must pass without any dialog.
        assertNull(awaitDialog(1500))
        assertEquals(listOf("/versionController/spotuner/version-controller.txt"), updates.requests)
        updates.publish(2, "https://example.org/app")
        File(folder.root, "versionController/spotuner/url.txt").delete()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(awaitDialog(1500))
        updates.publish(2, "https://example.org/app")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Up to 5 s for the dialog; the !! fails the test if none appears.
        val dialog = awaitDialog(5000)!!
        assertEquals(false, shadowOf(dialog).isCancelable)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_available), shadowOf(dialog).title)
    }

    /**
     * Offline, retry keeps the no-internet screen, the settings icon starts SettingsActivity and
     * downloads stays reachable; once the network is back, retry must reach the music screen.
     */
    @Test fun noInternetAtStartShowsTheNoInternetScreen() {
        online(false)
        val activity = launch()
        assertEquals(R.id.noInternetFragment, activity.current())
        activity.click(R.id.retryButton)
        assertEquals(R.id.noInternetFragment, activity.current())
        activity.click(R.id.noInternetSettingsImageView)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.click(R.id.downloads)
        assertEquals(R.id.downloadsFragment, activity.current())
        // Leaves downloads so that the no-internet screen and its retry button are shown again.
        activity.navController.popBackStack()
        online(true)
        activity.click(R.id.retryButton)
        assertEquals(R.id.musicFragment, activity.current())
    }

    /**
     * The database is initialized before rows are inserted, and the start_fragment setting makes
     * launch open downloads.
     */
    @Test fun downloadsListStoredDownloadsUnderTheirTabs() {
        DatabaseHolder.initializeDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            val dao = DatabaseHolder.database.downloadDao()
            dao.insertDownload(Download("v1", "Clip", "", "Uploader", 65, null, null))
            dao.insertDownloadItem(DownloadItem(0, FileType.VIDEO, "v1", "v1.mp4", Paths.get("v1.mp4"), null, null, null, null, 2048))
            dao.insertDownload(Download("a1", "Song", "", "Artist", 200, null, null))
            dao.insertDownloadItem(DownloadItem(0, FileType.AUDIO, "a1", "a1.m4a", Paths.get("a1.m4a"), null, null, null, null, 1024))
        }
        settings("start_fragment" to "downloads")
        val content = launch().findViewById<View>(android.R.id.content)
        // The first five texts are the two tab labels, then the video row: 65 s formatted as
        // 01:05, the title and the uploader.
        assertEquals(listOf("Videos", "Audio", "01:05", "Clip", "Uploader"), content.awaitTexts("Clip").take(5))
        content.textView("Audio")!!.performClick()
        // On the Audio tab the two tab labels are dropped, and 200 s shows as 03:20.
        assertEquals(listOf("03:20", "Song", "Artist"), content.awaitTexts("Song").drop(2).take(3))
    }

    /**
     * Polls 250 times, 20 ms apart, for a view with this text; once found it returns all non-empty
     * texts, otherwise all texts unfiltered, so a failing assertion shows the screen.
     */
    private fun View.awaitTexts(text: String): List<String> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (textView(text) != null) return texts().filter { it.isNotEmpty() }
            Thread.sleep(20)
        }
        return texts()
    }

    /**
     * A stored 07:45 must open the picker at hour 7, minute 45; picking 21:30 updates the summary
     * and stores "21:30".
     */
    @Test fun timePreferenceOpensOnItsStoredTimeAndStoresThePickedOne() {
        settings("notification_time" to "07:45")
        val content = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(android.R.id.content)
        assertEquals(listOf("Notification time", "07:45"), content.texts().takeLast(2))
        (content.textView("Notification time")!!.parent as View).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(7 to 45, shadowOf(dialog).run { hourOfDay to minute })
        dialog.updateTime(21, 30)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("21:30", content.textView("Notification time")!!.parent.let { (it as View).texts()[1] })
        assertEquals("21:30", RuntimeEnvironment.getApplication().getSharedPreferences("com.alvivel.sscoderr.spotuner_preferences", Context.MODE_PRIVATE).getString("notification_time", null))
    }

    /**
     * Texts of every TextView under this view, depth-first, shown or not.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The first TextView, depth-first, whose text equals the argument exactly, otherwise null.
     */
    private fun View.textView(text: String): TextView? = when (this) {
        is TextView -> takeIf { this.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }
}
