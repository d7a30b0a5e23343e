package com.alvivel.sscoderr.spotuner.ui.activities

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.helpers.VersionChecker
import com.alvivel.sscoderr.spotuner.ui.base.BaseActivity
import com.alvivel.sscoderr.spotuner.ui.extensions.getStartFragmentId
import com.alvivel.sscoderr.spotuner.ui.fragments.isInternetAvailable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    lateinit var navController: NavController
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DatabaseHolder.initializeDatabase(this)
        navController = NavController(this, android.R.id.content)
        navController.graph = navGraph(getStartFragmentId())
        if (!isInternetAvailable()) navController.navigate(R.id.noInternetFragment)
        scope.launch { VersionChecker(this@MainActivity).checkVersion() }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun navGraph(startDestination: Int) = NavGraph(startDestination).apply {
        val fragments = "com.alvivel.sscoderr.spotuner.ui.fragments."
        fragment(R.id.homeFragment, fragments + "HomeFragment",
            R.id.action_homeFragment_to_moodAndGenresFragment to R.id.moodAndGenresFragment)
        fragment(R.id.musicFragment, fragments + "MusicFragment",
            R.id.action_musicFragment_to_albumFragment to R.id.albumFragment,
            R.id.action_musicFragment_to_onlinePlaylistFragment to R.id.onlinePlaylistFragment,
            R.id.action_musicFragment_to_moodAndGenresFragment to R.id.moodAndGenresFragment)
        fragment(R.id.moodAndGenresFragment, fragments + "MoodAndGenresFragment")
        fragment(R.id.albumFragment, fragments + "AlbumFragment")
        fragment(R.id.onlinePlaylistFragment, fragments + "OnlinePlaylistFragment")
        fragment(R.id.browseFragment, fragments + "BrowseFragment")
        fragment(R.id.searchFragment, fragments + "SearchFragment")
        fragment(R.id.downloadsFragment, fragments + "DownloadsFragment")
        fragment(R.id.noInternetFragment, fragments + "NoInternetFragment")
        fragment(R.id.playerFragment, fragments + "PlayerFragment")
        fragment(R.id.commentsMainFragment, fragments + "CommentsMainFragment")
        fragment(R.id.commentsRepliesFragment, fragments + "CommentsRepliesFragment")
        action(R.id.openAlbum, R.id.albumFragment)
        action(R.id.openOnlinePlaylist, R.id.onlinePlaylistFragment)
        action(R.id.openBrowse, R.id.browseFragment)
    }
}
