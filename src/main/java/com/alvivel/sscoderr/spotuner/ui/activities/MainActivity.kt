/*
 * Hosts the app's navigation and search. onCreate opens the database, builds a NavController whose
 * graph comes from navGraph, and starts a version check in a coroutine scope tied to the activity.
 * The options menu adds a SearchView. Expanding it opens the search fragment, submitting a query
 * saves it to search history and opens the results fragment, and collapsing it runs a
 * RecomposerAction. A back press on the search fragment collapses the search instead of leaving,
 * and onDestroy cancels the scope.
 */
package com.alvivel.sscoderr.spotuner.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import androidx.compose.runtime.RecomposerAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.SearchHistoryItem
import com.alvivel.sscoderr.spotuner.helpers.VersionChecker
import com.alvivel.sscoderr.spotuner.ui.base.BaseActivity
import com.alvivel.sscoderr.spotuner.ui.extensions.getStartFragmentId
import com.alvivel.sscoderr.spotuner.ui.fragments.isInternetAvailable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    /**
     * Set in onCreate; navigateVideo and the menu callbacks read it, so they must not run before
     * onCreate.
     */
    lateinit var navController: NavController
    /**
     * Main-dispatcher scope for history inserts and the version check; it is cancelled in
     * onDestroy.
     */
    private val scope = MainScope()
    lateinit var searchView: SearchView
    /**
     * Null until onCreateOptionsMenu runs, so back presses before then never collapse anything.
     */
    private var searchItem: MenuItem? = null
    /**
     * While set, a nested collapse callback skips the RecomposerAction call and only returns true.
     */
    private var closingSearch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads DatabaseHolder.database, such as the search submit
        // handler.
        DatabaseHolder.initializeDatabase(this)
        navController = NavController(this, android.R.id.content)
        // The graph is set before the connectivity check, because navigate needs a graph that
        // holds noInternetFragment.
        navController.graph = navGraph(getStartFragmentId())
        // When offline, the no-internet screen is pushed on top of the start destination.
        if (!isInternetAvailable()) navController.navigate(R.id.noInternetFragment)
        scope.launch { VersionChecker(this@MainActivity).checkVersion() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        searchView = SearchView(this)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The history insert runs as a coroutine, so the navigation below does not wait
                // for it, and it is dropped if the scope is cancelled first.
                scope.launch { DatabaseHolder.database.searchHistoryDao().insert(SearchHistoryItem(query)) }
                navController.navigate(R.id.searchResultFragment, Bundle().apply { putString("query", query) })
                // Returning true marks the submit as handled by this listener.
                return true
            }

            // Returning false leaves text changes to SearchView's default handling.
            override fun onQueryTextChange(newText: String) = false
        })
        // SHOW_AS_ACTION_ALWAYS keeps the search item in the bar, and COLLAPSE_ACTION_VIEW lets
        // the SearchView expand and collapse, which fires the listener below.
        searchItem = menu.add(android.R.string.search_go).setIcon(android.R.drawable.ic_menu_search).setActionView(searchView)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            .setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    // Returning true lets the expansion proceed.
                    navController.navigate(R.id.searchFragment)
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    // closingSearch is set before RecomposerAction runs and cleared after it, so a
                    // collapse fired during that call does not run it again.
                    if (!closingSearch) {
                        closingSearch = true
                        RecomposerAction(12, this@MainActivity, item)()
                        closingSearch = false
                    }
                    return true
                }
            })
        return super.onCreateOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Collapsing the action view fires onMenuItemActionCollapse; on any other destination the
        // default back handling runs.
        if (navController.currentDestination?.id == R.id.searchFragment) searchItem?.collapseActionView() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancels pending history inserts and the version check before the activity is torn down.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Builds the graph in code, naming each fragment by its fully qualified class, for example the
     * prefix plus "MusicFragment".
     */
    private fun navGraph(startDestination: Int) = NavGraph(startDestination).apply {
        val fragments = "com.alvivel.sscoderr.spotuner.ui.fragments."
        // Only musicFragment has local actions, each given as an action id paired with a
        // destination id.
        fragment(R.id.musicFragment, fragments + "MusicFragment",
            R.id.action_musicFragment_to_albumFragment to R.id.albumFragment,
            R.id.action_musicFragment_to_onlinePlaylistFragment to R.id.onlinePlaylistFragment,
            R.id.action_musicFragment_to_moodAndGenresFragment to R.id.moodAndGenresFragment)
        fragment(R.id.moodAndGenresFragment, fragments + "MoodAndGenresFragment")
        fragment(R.id.albumFragment, fragments + "AlbumFragment")
        fragment(R.id.onlinePlaylistFragment, fragments + "OnlinePlaylistFragment")
        fragment(R.id.browseFragment, fragments + "BrowseFragment")
        fragment(R.id.searchFragment, fragments + "SearchFragment")
        fragment(R.id.searchResultFragment, fragments + "SearchResultFragment")
        fragment(R.id.downloadsFragment, fragments + "DownloadsFragment")
        fragment(R.id.noInternetFragment, fragments + "NoInternetFragment")
        fragment(R.id.playerFragment, fragments + "PlayerFragment")
        // These actions are declared on the graph itself, so any destination in it can use them.
        action(R.id.openAlbum, R.id.albumFragment)
        action(R.id.openOnlinePlaylist, R.id.onlinePlaylistFragment)
        action(R.id.openBrowse, R.id.browseFragment)
    }
}
