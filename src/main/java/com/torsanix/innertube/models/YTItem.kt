/*
 * Item types that the client returns: a sealed YTItem with id, title and thumbnail, subclassed by
 * song, album, playlist and artist items, with Artist and Album as small references inside them.
 */
package com.torsanix.innertube.models

/**
 * Sealed with all its subclasses in this file, so a when over YTItem can be exhaustive without an
 * else branch.
 */
sealed class YTItem {
    abstract val id: String
    abstract val title: String
    abstract val thumbnail: String
}

data class Artist(
    val name: String,
    val id: String?,
)

data class Album(
    val name: String,
    val id: String,
)

data class SongItem(
    override val id: String,
    override val title: String,
    val artists: List<Artist>,
    val album: Album?,
    val duration: Int?,
    override val thumbnail: String,
    val endpoint: WatchEndpoint?,
) : YTItem()

data class AlbumItem(
    val browseId: String,
    override val id: String,
    override val title: String,
    val artists: List<Artist>?,
    val year: Int?,
    override val thumbnail: String,
) : YTItem()

data class PlaylistItem(
    override val id: String,
    override val title: String,
    val author: Artist?,
    val songCountText: String?,
    override val thumbnail: String,
) : YTItem()

data class ArtistItem(
    override val id: String,
    override val title: String,
    override val thumbnail: String,
) : YTItem()
