/*
 * Client for the music innertube API. Each public call encodes a request body with the fixed web
 * client context, POSTs it through post, decodes the reply into the response models and reshapes
 * it into a page type. Any exception along the way, such as an HTTP error, bad JSON or a missing
 * header or shelf, is caught by runCatching and returned as a failed Result. Browse calls share
 * browseResponse, and the private extensions map shelves, grids and list rows to YTItem values.
 */
package com.torsanix.innertube

import com.torsanix.innertube.models.Album
import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.Artist
import com.torsanix.innertube.models.ArtistItem
import com.torsanix.innertube.models.BrowseResponse
import com.torsanix.innertube.models.Context
import com.torsanix.innertube.models.MusicPlaylistShelfRenderer
import com.torsanix.innertube.models.MusicResponsiveListItemRenderer
import com.torsanix.innertube.models.NextResponse
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.Runs
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.models.YTItem
import com.torsanix.innertube.models.body.BrowseBody
import com.torsanix.innertube.models.body.NextBody
import com.torsanix.innertube.models.body.SearchBody
import com.torsanix.innertube.pages.AlbumPage
import com.torsanix.innertube.pages.BrowseResult
import com.torsanix.innertube.pages.ExplorePage
import com.torsanix.innertube.pages.HomePage
import com.torsanix.innertube.pages.MoodAndGenres
import com.torsanix.innertube.pages.PlaylistPage
import com.torsanix.innertube.pages.SearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object YouTube {
    /**
     * A system property with this name overrides the default base URL; the endpoint name is
     * appended as is, so the value must end with a slash.
     */
    const val BASE_URL_PROPERTY = "innertube.baseUrl"
    /**
     * Unknown keys are skipped so that the models can decode larger replies; with explicitNulls
     * off, null fields are left out of request bodies and missing nullable fields decode as null.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    private val context = Context(Context.Client("WEB_REMIX", "1.20240101.01.00", "en"))

    data class SearchFilter(val value: String)

    suspend fun search(query: String, filter: SearchFilter): Result<SearchResult> = runCatching {
        val response = post<BrowseResponse>("search", json.encodeToString(SearchBody(context, query, filter.value)))
        // Search replies decode as BrowseResponse; all shelves are flattened into one list and
        // their titles are dropped.
        SearchResult(response.sections().flatMap { it.items })
    }

    suspend fun home(continuation: String? = null, params: String? = null): Result<HomePage> = runCatching {
        val response = browseResponse("FEmusic_home", params, continuation)
        HomePage(
            continuation = response.continuation,
            chips = response.chips?.map { HomePage.Chip(it.text.text, it.navigationEndpoint.browseEndpoint) },
            sections = response.sections().map { HomePage.Section(it.title.orEmpty(), it.items) },
        )
    }

    suspend fun explore(): Result<ExplorePage> = runCatching {
        // Flattens every grid's buttons into one list, dropping the grid titles that moodAndGenres
        // keeps.
        ExplorePage(browseResponse("FEmusic_explore").moodAndGenres().flatMap { it.items })
    }

    suspend fun moodAndGenres(): Result<List<MoodAndGenres>> = runCatching {
        browseResponse("FEmusic_moods_and_genres").moodAndGenres()
    }

    suspend fun browse(browseId: String, params: String?): Result<BrowseResult> = runCatching {
        val response = browseResponse(browseId, params)
        BrowseResult(response.header?.title?.text, response.sections())
    }

    suspend fun album(browseId: String, withSongs: Boolean = true): Result<AlbumPage> = runCatching {
        val response = browseResponse(browseId)
        // A missing header or playlist shelf fails the Result, through IllegalStateException or
        // IOException respectively.
        val header = checkNotNull(response.header) { "No album header" }
        val shelf = response.playlistShelf()
        // The album id falls back to browseId when the shelf has no playlistId, and the year is
        // the subtitle's trailing text read as a number, e.g. "2019" gives 2019 and "Album" gives
        // null.
        AlbumPage(
            album = AlbumItem(
                browseId, shelf.playlistId ?: browseId, header.title.text, header.subtitle.artists(),
                header.subtitle.trailingText()?.toIntOrNull(), response.thumbnail,
            ),
            songs = if (withSongs) shelf.songs() else emptyList(),
            otherVersions = response.sections().flatMap { it.items }.filterIsInstance<AlbumItem>(),
        )
    }

    suspend fun playlist(playlistId: String): Result<PlaylistPage> = runCatching {
        // The browse id is the playlist id with "VL" in front, e.g. "PL1" becomes "VLPL1".
        val response = browseResponse("VL$playlistId")
        val header = checkNotNull(response.header) { "No playlist header" }
        val playlist = PlaylistItem(
            playlistId, header.title.text, header.subtitle.artists().firstOrNull(),
            header.subtitle.trailingText(), response.thumbnail,
        )
        PlaylistPage(playlist, response.playlistShelf().songs())
    }

    suspend fun comments(videoId: String, continuation: String? = null): Result<NextResponse> = runCatching {
        // comments and replies share the next endpoint; replies sends no video id, and with
        // explicitNulls off that field is left out of the JSON.
        post("next", json.encodeToString(NextBody(context, videoId, continuation)))
    }

    suspend fun replies(continuation: String): Result<NextResponse> = runCatching {
        post("next", json.encodeToString(NextBody(context, null, continuation)))
    }

    private suspend fun browseResponse(browseId: String, params: String? = null, continuation: String? = null) =
        post<BrowseResponse>("browse", json.encodeToString(BrowseBody(context, browseId, params, continuation)))

    /**
     * The blocking I/O runs on Dispatchers.IO. The reified T picks the decoded reply type at each
     * call site, and finally disconnects even when a step throws.
     */
    private suspend inline fun <reified T> post(endpoint: String, body: String): T = withContext(Dispatchers.IO) {
        val base = System.getProperty(BASE_URL_PROPERTY, "https://music.youtube.com/youtubei/v1/")
        val connection = URL(base + endpoint).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            // Any status outside 200..299 throws an IOException carrying the code and the error
            // body, or the status message when there is no error stream, e.g. "HTTP 500: "
            // followed by that text.
            if (code !in 200..299) {
                throw IOException("HTTP $code: " + (connection.errorStream?.bufferedReader()?.readText() ?: connection.responseMessage))
            }
            json.decodeFromString<T>(connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Only music shelf sections count. Each keeps its title and the rows that toItem can map, so
     * rows with neither a watch endpoint nor a browse id drop out.
     */
    private fun BrowseResponse.sections() = contents.mapNotNull { it.musicShelfRenderer }.map { shelf ->
        BrowseResult.Item(shelf.title?.text, shelf.contents.mapNotNull { it.musicResponsiveListItemRenderer.toItem() })
    }

    private fun BrowseResponse.playlistShelf() =
        contents.firstNotNullOfOrNull { it.musicPlaylistShelfRenderer } ?: throw IOException("No song list")

    private fun BrowseResponse.moodAndGenres() = contents.mapNotNull { it.gridRenderer }.map { grid ->
        MoodAndGenres(grid.title.text, grid.items.map { MoodAndGenres.Item(it.buttonText.text, it.clickCommand) })
    }

    /**
     * Keeps only rows that map to songs; other item kinds are dropped.
     */
    private fun MusicPlaylistShelfRenderer.songs() =
        contents.mapNotNull { it.musicResponsiveListItemRenderer.toItem() as? SongItem }

    /**
     * A run counts as an artist only if it links to a browse id starting with "UC".
     */
    private fun Runs.artists() = runs.mapNotNull { run ->
        run.navigationEndpoint?.browseEndpoint?.browseId?.takeIf { it.startsWith("UC") }?.let { Artist(run.text, it) }
    }

    /**
     * Returns the last run's text only if that run is unlinked; e.g. runs "Artist", " • ", "2019"
     * yield "2019", while an empty list or a linked last run gives null.
     */
    private fun Runs.trailingText() = runs.lastOrNull()?.takeIf { it.navigationEndpoint == null }?.text

    private fun MusicResponsiveListItemRenderer.toItem(): YTItem? {
        val watch = navigationEndpoint.watchEndpoint
        if (watch != null) {
            val album = subtitle.runs.firstNotNullOfOrNull { run ->
                run.navigationEndpoint?.browseEndpoint?.browseId?.takeIf { it.startsWith("MPREb") }?.let { Album(run.text, it) }
            }
            // Parses a trailing "m:ss" text, e.g. "3:45" gives 225 seconds; "1:02:03" and "3:5" do
            // not match and give null.
            val duration = subtitle.trailingText()?.let { Regex("(\\d+):(\\d\\d)").matchEntire(it) }
                ?.destructured?.let { (minutes, seconds) -> minutes.toInt() * 60 + seconds.toInt() }
            return SongItem(watch.videoId, title.text, subtitle.artists(), album, duration, thumbnail, watch)
        }
        val browseId = navigationEndpoint.browseEndpoint?.browseId ?: return null
        // The browse id prefix picks the type: "MPREb" gives an album, "VL" a playlist with the
        // prefix removed, and anything else an artist.
        return when {
            browseId.startsWith("MPREb") -> AlbumItem(
                browseId, playlistId ?: browseId, title.text, subtitle.artists(), subtitle.trailingText()?.toIntOrNull(), thumbnail,
            )
            browseId.startsWith("VL") -> PlaylistItem(
                browseId.removePrefix("VL"), title.text, subtitle.artists().firstOrNull(), subtitle.trailingText(), thumbnail,
            )
            else -> ArtistItem(browseId, title.text, thumbnail)
        }
    }
}
