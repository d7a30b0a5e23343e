/*
 * Result types of the client's public calls: home with chips and sections, explore and mood
 * groups, album and playlist pages, titled browse sections and a flat search list.
 */
package com.torsanix.innertube.pages

import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.BrowseEndpoint
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.models.YTItem

data class HomePage(
    val continuation: String?,
    val chips: List<Chip>?,
    val sections: List<Section>,
) {
    data class Chip(val title: String, val endpoint: BrowseEndpoint?)
    data class Section(val title: String, val items: List<YTItem>)
}

data class ExplorePage(val moodAndGenres: List<MoodAndGenres.Item>)

data class MoodAndGenres(val title: String, val items: List<Item>) {
    data class Item(val title: String, val endpoint: BrowseEndpoint)
}

data class AlbumPage(val album: AlbumItem, val songs: List<SongItem>, val otherVersions: List<AlbumItem>)

data class PlaylistPage(val playlist: PlaylistItem, val songs: List<SongItem>)

/**
 * Both titles are nullable, because the browse header and a shelf title may be absent.
 */
data class BrowseResult(val title: String?, val items: List<Item>) {
    data class Item(val title: String?, val items: List<YTItem>)
}

data class SearchResult(val items: List<YTItem>)
