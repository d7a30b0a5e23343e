/*
 * Builds the music tab's state: a history-based quick-picks list, a forgotten-favorites list, the
 * YouTube Music home page with chip filtering and paging, and the explore page's mood and genre
 * entries. Each piece lives in a private MutableStateFlow, and most are exposed read-only through
 * asStateFlow. load() fills them in a fixed order on IO and network calls, and loadMusicData and
 * refreshData both run it. Every path that changes the home or explore page then calls
 * updateCombinedHomeData to rebuild a single HomeData snapshot from the current values. Scrolling
 * drives paging: onHomePageScrolled decides when loadMoreYouTubeItems appends the next batch of
 * sections.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.torsanix.innertube.YouTube
import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.Artist
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.models.WatchEndpoint
import com.torsanix.innertube.pages.ExplorePage
import com.torsanix.innertube.pages.HomePage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class MusicViewModel : ViewModel() {
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Null means the list has not been built yet; after a load it is always a list, possibly
     * empty, because every failure path inside load yields emptyList.
     */
    private val _quickPicks = MutableStateFlow<List<SongItem>?>(null)
    val quickPicks: StateFlow<List<SongItem>?> = _quickPicks.asStateFlow()

    private val _forgottenFavorites = MutableStateFlow<List<SongItem>?>(null)
    val forgottenFavorites: StateFlow<List<SongItem>?> = _forgottenFavorites.asStateFlow()

    private val _homePage = MutableStateFlow<HomePage?>(null)
    val homePage: StateFlow<HomePage?> = _homePage.asStateFlow()

    private val _explorePage = MutableStateFlow<ExplorePage?>(null)
    val explorePage: StateFlow<ExplorePage?> = _explorePage.asStateFlow()

    private val _selectedChip = MutableStateFlow<HomePage.Chip?>(null)
    val selectedChip: StateFlow<HomePage.Chip?> = _selectedChip.asStateFlow()

    private val _previousHomePage = MutableStateFlow<HomePage?>(null)

    private val _homeData = MutableStateFlow(HomeData())

    private val _errorMessage = MutableStateFlow<String?>(null)

    /**
     * Set only after load finishes without an exception escaping, even when the home or explore
     * request itself failed and was only logged.
     */
    private val _hasLoadedData = MutableStateFlow(false)

    /**
     * Checked by onHomePageScrolled so that a second page request cannot start while one is still
     * in flight.
     */
    private val _isLoadingMore = MutableStateFlow(false)

    /**
     * The steps run one after another in the calling coroutine, so the quick picks and forgotten
     * favorites are already set when updateCombinedHomeData runs for home and explore. Each
     * history step has its own try, so a failure there gives an empty list without stopping the
     * later steps; only an exception that escapes these reaches _errorMessage.
     */
    private suspend fun load() {
        _isLoading.value = true

        try {
            // Load data one after another: quick picks, forgotten favorites, home, explore
            _quickPicks.value = withContext(Dispatchers.IO) {
                try {
                    // Generate Quick Picks from song history
                    val recentHistory = DatabaseHolder.database.watchHistoryDao().getN(100, 0)
                    val artistsFromHistory = recentHistory
                        .filter { item ->
                            !item.isShort && 
                            (item.duration ?: 0) > 150 && 
                            (item.duration ?: 0) <= 290 && 
                            item.isPlayedFromAudioPlayer
                        }
                        .take(50)

                    if (artistsFromHistory.isEmpty()) {
                        println("MusicViewModel: No song history found (after filtering), skipping Quick Picks generation")
                        emptyList<SongItem>()
                    } else {
                        println("MusicViewModel: Generating Quick Picks from ${artistsFromHistory.size} song history items (filtered from ${recentHistory.size} total)")
                        
                        // Worked through: 50 filtered items are shuffled and cut to 30, rows with
                        // no uploader are dropped, names that are blank or up to 2 characters long
                        // are removed, duplicates are merged, and at most 5 names remain.
                        // Shuffling before the cut lets repeated loads pick different artists.
                        val uniqueArtists = artistsFromHistory
                            .shuffled() // Randomize to get different artists for diversity
                            .take(30) // Take more to have variety for search
                            .mapNotNull { it.uploader }
                            .filter { it.isNotBlank() && it.length > 2 } // Filter out empty or very short names
                            .distinct() // Remove duplicates
                            .shuffled() // Shuffle again for final randomization
                            .take(5) // Take 5 random artists for diversity
                        
                        println("MusicViewModel: Found ${uniqueArtists.size} recent artists (randomized for diversity)")
                        
                        val forgottenFavorites = java.util.ArrayList<SongItem>()
                        uniqueArtists.forEach { artist ->
                            try {
                                // Each artist search is capped at 2000 ms; on timeout
                                // withTimeoutOrNull returns null and nothing is added for that
                                // artist, and the loop continues with the next one.
                                withTimeoutOrNull(2000) { // 2 second timeout
                                    // Removes every " - Topic" occurrence, ignoring case, so "Band
                                    // - Topic" is searched as "Band".
                                    val searchQuery = artist.replace(" - Topic", "", ignoreCase = true).trim()
                                    val result = YouTube.search(
                                        query = searchQuery,
                                        filter = YouTube.SearchFilter("EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D")
                                    ).getOrNull()
                                        
                                    if (result != null) {
                                        val songs = result.items
                                            .filterIsInstance<SongItem>()
                                            .take(2)
                                        // At most 2 songs per artist and 5 artists means at most
                                        // 10 songs reach the final step, so take(12) never trims
                                        // this list.
                                        forgottenFavorites.addAll(songs)
                                        println("MusicViewModel: Added ${songs.size} songs for artist: $searchQuery (original: $artist)")
                                    }
                                }
                            } catch (e: Exception) {
                                println("MusicViewModel: Error searching for artist $artist: ${e.message}")
                            }
                        }
                        // Duplicate ids from artists whose results overlap are removed before
                        // shuffling, so a song appears only once.
                        val finalQuickPicks = forgottenFavorites.distinctBy { it.id }.shuffled().take(12)
                        println("MusicViewModel: Generated ${finalQuickPicks.size} Quick Picks from song history (randomized)")
                        finalQuickPicks
                    }
                } catch (e: Exception) {
                    println("MusicViewModel: Error generating Quick Picks: ${e.message}")
                    emptyList<SongItem>()
                }
            }

            // Uses the whole history table rather than the 100-row window used above, with the
            // same audio-player, non-short and duration filter.
            _forgottenFavorites.value = withContext(Dispatchers.IO) {
                try {
                    // Get songs from PLAYED_FROM_AUDIO_PLAYER watch history only
                    val allHistory = DatabaseHolder.database.watchHistoryDao().getAll()
                    val recentAudioPlayerHistory = allHistory
                        .filter { item ->
                            item.isPlayedFromAudioPlayer && 
                            !item.isShort && 
                            (item.duration ?: 0) > 150 && 
                            (item.duration ?: 0) <= 290
                        }
                    
                    println("MusicViewModel: Found ${recentAudioPlayerHistory.size} audio player history items")
                    
                    // With 50 or fewer qualifying records, the section stays empty.
                    if (recentAudioPlayerHistory.size <= 50) {
                        println("MusicViewModel: Not enough audio player history (${recentAudioPlayerHistory.size} records), skipping Forgotten Favorites generation")
                        emptyList<SongItem>()
                    } else {
                        // Get the oldest records from audio player history to create a forgotten favorites list
                        val totalHistorySize = DatabaseHolder.database.watchHistoryDao().getSize()
                        val oldestFetchLimit = kotlin.math.min(100, totalHistorySize)
                        // Selects the last window of up to 100 rows in getN's ordering. For
                        // example, 340 rows gives a limit of 100 and a skip of 240, so rows 240 to
                        // 339 are read; with 40 rows the limit is 40 and the skip is 0.
                        val skipOldest = kotlin.math.max(0, totalHistorySize - oldestFetchLimit)
                        
                        val oldestItems = DatabaseHolder.database.watchHistoryDao().getN(oldestFetchLimit, skipOldest)
                        val oldestAudioPlayerRecords = oldestItems
                            .filter { item ->
                                item.isPlayedFromAudioPlayer && 
                                !item.isShort && 
                                (item.duration ?: 0) > 150 && 
                                (item.duration ?: 0) <= 290
                            }
                            .take(30)  // Take some oldest items
                        // Up to 30 qualifying rows from that window are shuffled and 10 are kept,
                        // so each load can show a different subset.
                        val oldestAudioPlayerItems = oldestAudioPlayerRecords
                            .shuffled()  // Randomize them
                            .take(10)  // Take 10 random ones
                        
                        println("MusicViewModel: Selected ${oldestAudioPlayerItems.size} forgotten favorites from ${oldestAudioPlayerRecords.size} oldest audio player records")
                        
                        val forgottenFavorites = java.util.ArrayList<SongItem>()
                        oldestAudioPlayerItems.forEach { historyItem ->
                            try {
                                // Convert WatchHistoryItem to SongItem manually
                                val songItem = SongItem(
                                    id = historyItem.videoId,
                                    title = historyItem.title ?: "Unknown Title",
                                    artists = if (historyItem.uploader != null) {
                                        // The uploader becomes the single artist with a null id;
                                        // rows with no uploader get an empty artist list.
                                        listOf(Artist(historyItem.uploader, null))
                                    } else emptyList(),
                                    album = null,
                                    duration = historyItem.duration?.toInt(),
                                    thumbnail = historyItem.thumbnailUrl ?: "",
                                    endpoint = WatchEndpoint(historyItem.videoId)
                                )
                                // A missing title becomes "Unknown Title" and a missing thumbnail
                                // becomes an empty string. The watch endpoint and id both reuse
                                // videoId, so the item plays the same video it was recorded from.
                                forgottenFavorites.add(songItem)
                            } catch (e: Exception) {
                                println("MusicViewModel: Error converting history item to SongItem: ${e.message}")
                            }
                        }
                        println("MusicViewModel: Generated ${forgottenFavorites.size} Forgotten Favorites from oldest audio player history")
                        forgottenFavorites
                    }
                } catch (e: Exception) {
                    println("MusicViewModel: Error generating forgotten favorites: ${e.message}")
                    emptyList<SongItem>()
                }
            }

            // Load YouTube Music data
            val homeResult = YouTube.home()
            // Home and explore are requested one after the other; a failure in either is only
            // logged and leaves its earlier page value in place.
            homeResult.onSuccess { home ->
                _homePage.value = home
                updateCombinedHomeData()
            }.onFailure { error ->
                println("MusicViewModel: Error loading home page: ${error.message}")
            }

            val exploreResult = YouTube.explore()
            exploreResult.onSuccess { explore ->
                _explorePage.value = explore
                updateCombinedHomeData()
            }.onFailure { error ->
                println("MusicViewModel: Error loading explore page: ${error.message}")
            }

            _hasLoadedData.value = true
        } catch (e: Exception) {
            // Falls back to a fixed message when the exception has no message.
            _errorMessage.value = e.message ?: "An error occurred while loading music data"
            println("MusicViewModel: Error in load(): ${e.message}")
        } finally {
            // Runs whether load succeeds or fails, so the loading flag cannot stay set after an
            // exception.
            _isLoading.value = false
        }
    }

    fun loadMusicData(context: Context) {
        viewModelScope.launch {
            load()
        }
    }

    /**
     * _isRefreshing wraps the whole load; because load handles its own exceptions, the flag is
     * cleared once it returns.
     */
    fun refreshData(context: Context) {
        viewModelScope.launch {
            _isRefreshing.value = true
            load()
            _isRefreshing.value = false
        }
    }

    /**
     * A null chip sends null params, which requests the unfiltered home page.
     */
    fun toggleChip(chip: HomePage.Chip?) {
        viewModelScope.launch {
            val newHome = YouTube.home(params = chip?.endpoint?.params).getOrNull()
            if (newHome != null) {
                // The new response's sections and continuation replace the current ones, but the
                // chip row is kept from the current page so every chip stays selectable. If the
                // request fails, the page and the selected chip both stay as they were.
                _homePage.value = HomePage(
                    continuation = newHome.continuation,
                    chips = _homePage.value?.chips,
                    sections = newHome.sections
                )
                _selectedChip.value = chip
                updateCombinedHomeData()
            }
        }
    }

    fun loadMoreYouTubeItems(continuation: String) {
        viewModelScope.launch {
            _isLoadingMore.value = true
            
            // On failure the loading flag is reset before returning; otherwise a later scroll
            // would never be able to request the next page.
            val homeResult = YouTube.home(continuation = continuation).getOrNull() ?: run {
                _isLoadingMore.value = false
                return@launch
            }
            
            // Reads the sections at the moment the response arrives, so sections set by a chip
            // change during the request are the ones extended.
            val sections = _homePage.value?.sections.orEmpty()
            
            // New sections are placed after the ones already loaded.
            _homePage.value = HomePage(
                continuation = homeResult.continuation,
                chips = _homePage.value?.chips,
                sections = (sections + homeResult.sections)
            )
            
            updateCombinedHomeData()
            _isLoadingMore.value = false
        }
    }

    /**
     * Does nothing when there is no page or no continuation, meaning no further pages are
     * available.
     */
    fun onHomePageScrolled(firstVisibleItemIndex: Int) {
        val home = _homePage.value ?: return
        val continuation = home.continuation ?: return
        // The trigger point is three times the section count minus 6. With 4 sections it is 6, so
        // paging starts once the first visible index reaches 6; with 0 sections it is -6, so any
        // index triggers. A running full load or page load blocks a new request.
        if (!_isLoading.value && !_isLoadingMore.value && firstVisibleItemIndex >= home.sections.size * 3 - 6) {
            loadMoreYouTubeItems(continuation)
        }
    }

    /**
     * Rebuilds the full snapshot each time instead of patching it, so the result always matches
     * the current home, explore and list values.
     */
    private fun updateCombinedHomeData() {
        val combinedSections = mutableListOf<MusicSection>()
        // Each home section is split by item type. Items that are not songs, albums or playlists
        // are dropped.
        _homePage.value?.sections?.forEach { section ->
            combinedSections.add(
                MusicSection(
                    title = section.title,
                    songs = section.items.filterIsInstance<SongItem>(),
                    albums = section.items.filterIsInstance<AlbumItem>(),
                    playlists = section.items.filterIsInstance<PlaylistItem>(),
                )
            )
        }
        // The explore data adds one section after all home sections, and only once the explore
        // page has loaded.
        _explorePage.value?.let { explorePage ->
            combinedSections += MusicSection(
                title = "Mood & genres",
                moodAndGenres = explorePage.moodAndGenres.map {
                    // A missing browseId becomes an empty string and also serves as the item's id.
                    MoodAndGenresPlaylistItem(
                        title = it.title,
                        browseId = it.endpoint.browseId.orEmpty(),
                        params = it.endpoint.params,      id = it.endpoint.browseId.orEmpty()
                    )
                }
            )
        }
        
        // A quick-picks or forgotten-favorites list that has not been built yet is stored as an
        // empty list.
        val homeData = HomeData(
            sections = combinedSections,
            quickPicks = _quickPicks.value.orEmpty(),
            forgottenFavorites = _forgottenFavorites.value.orEmpty()
        )
        _homeData.value = homeData
    }
}
