// Stand-in for the music service: answers the innertube client's browse, search and next (comments) requests from stubs/musicapi/catalogue.json.
package stubs.musicapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class MusicApiServer(catalogue: File = File("stubs/musicapi/catalogue.json")) {
    private val cat = Json.parseToJsonElement(catalogue.readText()).jsonObject
    private val artists = cat.getValue("artists").jsonObject
    private val songs = cat.getValue("songs").jsonObject
    private val albums = cat.getValue("albums").jsonObject
    private val playlists = cat.getValue("playlists").jsonObject
    private val home = cat.getValue("home")
    private val comments = cat.getValue("comments").jsonObject
    private val categories = cat.arr("moods").flatMap { it.arr("categories") }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * Unlike the real service, this serves plain HTTP on the loopback address, on a free port
     * bound when the server is created.
     */
    val url get() = "http://127.0.0.1:${server.address.port}/youtubei/v1/"

    fun start() = apply {
        server.createContext("/youtubei/v1/", ::handle)
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString())
        val id = request.str("browseId") ?: request.str("videoId")
        val answer = when (exchange.requestURI.path.substringAfterLast('/')) {
            "browse" -> browse(id, request.str("params"), request.str("continuation"))
            "search" -> search(request.str("query").orEmpty(), request.str("params"))
            "next" -> next(id, request.str("continuation"))
            else -> null
        }
        val body = (answer?.toString() ?: "Unknown id: $id").toByteArray()
        exchange.responseHeaders.add("Content-Type", if (answer != null) "application/json" else "text/plain")
        exchange.sendResponseHeaders(if (answer != null) 200 else 404, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun browse(id: String?, params: String?, continuation: String?): JsonObject? = when {
        id == "FEmusic_home" -> home(params, continuation)
        id == "FEmusic_explore" -> o("contents" to listOf(grid("Moods & genres", categories)))
        id == "FEmusic_moods_and_genres" -> o("contents" to cat.arr("moods").map { grid(it.text("title"), it.arr("categories")) })
        id == "FEmusic_moods_and_genres_category" -> category(params)?.let {
            o("header" to header(it.text("title"), emptyList()), "contents" to it.arr("sections").map(::section))
        }
        id in albums -> albumPage(id!!)
        id != null && id.startsWith("VL") && id.removePrefix("VL") in playlists -> playlistPage(id.removePrefix("VL"))
        else -> null
    }

    private fun home(params: String?, continuation: String?): JsonObject? {
        val chips = home.ids("chips").map { p ->
            o("text" to runs(run(category(p)!!.text("title"))),
                "navigationEndpoint" to o("browseEndpoint" to o("browseId" to "FEmusic_home", "params" to p)))
        }.takeIf { continuation == null }
        if (params != null) return category(params)?.let { o("chips" to chips, "contents" to it.arr("sections").map(::section)) }
        val pages = home.arr("pages")
        // Home continuations here are readable page numbers, e.g. home-page-1 names page index 1,
        // not the opaque tokens the real service sends.
        val index = if (continuation == null) 0 else continuation.removePrefix("home-page-").toIntOrNull() ?: return null
        val page = pages.getOrNull(index) ?: return null
        return o(
            "chips" to chips,
            "contents" to page.jsonArray.map(::section),
            "continuation" to if (index + 1 < pages.size) "home-page-${index + 1}" else null,
        )
    }

    private fun search(query: String, params: String?): JsonObject {
        val q = query.lowercase()
        fun match(texts: List<String>) = texts.any { q in it.lowercase() }
        val shelves = mutableListOf(
            shelf("Songs", songs.filter { (_, s) -> match(listOf(s.text("title")) + s.ids("artists").map(::name)) }.keys.map(::song)),
        )
        if (params != cat.str("songsFilter")) {
            shelves += shelf("Albums", albums.filter { (_, a) -> match(listOf(a.text("title"), name(a.text("artist")))) }.keys.map(::album))
            shelves += shelf("Artists", artists.keys.filter { match(listOf(name(it))) }.map(::artist))
        }
        return o("contents" to shelves)
    }

    private fun next(videoId: String?, continuation: String?): JsonObject? {
        // Comment continuations are readable id/thread/start strings, e.g. id/0/2 gives replies of
        // thread 0 from reply 2; an empty thread part means top-level comments.
        val token = continuation?.split('/')
        val id = token?.first() ?: videoId
        if (id !in songs) return null
        val threads = comments[id]?.jsonArray.orEmpty()
        val thread = token?.getOrNull(1)?.ifEmpty { null }?.let { it.toIntOrNull() ?: return null }
        val list = if (thread == null) threads else threads.getOrNull(thread)?.arr("replies") ?: return null
        val start = token?.let { it.getOrNull(2)?.toIntOrNull() ?: return null } ?: 0
        val pageSize = 2
        return o(
            "commentCount" to if (continuation == null) threads.size else null,
            "contents" to list.withIndex().drop(start).take(pageSize).map { (i, c) ->
                val replies = c.arr("replies").size
                o("authorText" to runs(run(c.text("author"))), "contentText" to runs(run(c.text("text"))), "likeCount" to c.text("likes").toLong(),
                    "replyCount" to replies, "repliesContinuation" to if (replies > 0) "$id/$i/0" else null)
            },
            "continuation" to if (start + pageSize < list.size) "$id/${thread ?: ""}/${start + pageSize}" else null,
        )
    }

    private fun albumPage(id: String): JsonObject {
        val album = albums.getValue(id)
        val versions = album.ids("versions").map(::album)
        return o(
            "header" to header(album.text("title"), artistRuns(listOf(album.text("artist"))) + run(album.text("year"))),
            "contents" to listOfNotNull(
                songShelf(album.text("playlistId"), album.ids("songs")),
                if (versions.isEmpty()) null else shelf("Other versions", versions),
            ),
        )
    }

    private fun playlistPage(id: String): JsonObject {
        val playlist = playlists.getValue(id)
        val ids = playlist.ids("songs")
        return o(
            "header" to header(playlist.text("title"), artistRuns(listOfNotNull(playlist.str("author"))) + run("${ids.size} songs")),
            "contents" to listOf(songShelf(id, ids)),
        )
    }

    private fun category(params: String?) = categories.firstOrNull { it.str("params") == params }

    private fun name(artistId: String) = artists.getValue(artistId).jsonPrimitive.content

    private fun section(s: JsonElement) = shelf(
        s.text("title"),
        s.ids("albums").map(::album) + s.ids("playlists").map(::playlist) + s.ids("songs").map(::song) + s.ids("artists").map(::artist),
    )

    private fun song(id: String): JsonObject {
        val song = songs.getValue(id)
        val album = albums.entries.firstOrNull { id in it.value.ids("songs") }
        val subtitle = artistRuns(song.ids("artists")) + listOfNotNull(album?.let { run(it.value.text("title"), it.key) }) + run(song.text("duration"))
        return item(song.text("title"), subtitle, o("watchEndpoint" to o("videoId" to id)))
    }

    private fun album(id: String): JsonObject {
        val album = albums.getValue(id)
        return item(album.text("title"), artistRuns(listOf(album.text("artist"))) + run(album.text("year")), browseEndpoint(id), album.str("playlistId"))
    }

    private fun playlist(id: String): JsonObject {
        val playlist = playlists.getValue(id)
        val subtitle = artistRuns(listOfNotNull(playlist.str("author"))) + run("${playlist.ids("songs").size} songs")
        return item(playlist.text("title"), subtitle, browseEndpoint("VL$id"))
    }

    private fun artist(id: String) = item(name(id), listOf(run("Artist")), browseEndpoint(id))

    private fun item(title: String, subtitle: List<JsonObject>, endpoint: JsonObject, playlistId: String? = null) = o(
        "musicResponsiveListItemRenderer" to o(
            "title" to runs(run(title)), "subtitle" to o("runs" to subtitle), "playlistId" to playlistId, "navigationEndpoint" to endpoint,
        ),
    )

    private fun songShelf(playlistId: String, ids: List<String>) = o(
        "musicPlaylistShelfRenderer" to o("playlistId" to playlistId, "contents" to ids.map(::song), "collapsedItemCount" to ids.size),
    )

    private fun shelf(title: String, items: List<JsonObject>) = o("musicShelfRenderer" to o("title" to runs(run(title)), "contents" to items))

    private fun grid(title: String, categories: List<JsonElement>) = o(
        "gridRenderer" to o("title" to runs(run(title)), "items" to categories.map {
            o("buttonText" to runs(run(it.text("title"))), "clickCommand" to o("browseId" to "FEmusic_moods_and_genres_category", "params" to it.str("params")))
        }),
    )

    private fun header(title: String, subtitle: List<JsonObject>) = o("title" to runs(run(title)), "subtitle" to o("runs" to subtitle))

    private fun artistRuns(ids: List<String>) = ids.map { run(name(it), it) }

    private fun browseEndpoint(id: String) = o("browseEndpoint" to o("browseId" to id))

    private fun run(text: String, browseId: String? = null) = o("text" to text, "navigationEndpoint" to browseId?.let(::browseEndpoint))

    private fun runs(vararg runs: JsonObject) = o("runs" to runs.toList())

    private fun o(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.filter { it.second != null }.associate { it.first to json(it.second) })

    private fun json(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map(::json))
        else -> JsonPrimitive(value.toString())
    }

    private fun JsonElement.str(key: String) = (jsonObject[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonElement.text(key: String) = str(key)!!

    private fun JsonElement.arr(key: String) = jsonObject[key]?.jsonArray.orEmpty()

    private fun JsonElement.ids(key: String) = arr(key).map { it.jsonPrimitive.content }
}
