/*
 * Robolectric tests that build Events through several constructor overloads around real Coil,
 * Ktor, Protobuf, Material and nanojson objects. Each test calls one Events method and checks the
 * observable result or the library state it leaves. HTTP tests use an HttpServer that starts
 * lazily on a free loopback port. It records each request's method, four headers and body into
 * seen, replies according to the path, and is stopped after each test if it was started.
 */
package io.ktor.events

import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.paging.ConflatedEventBus
import coil3.BitmapImage
import coil3.RealImageLoader
import coil3.Uri
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.network.NetworkHeaders
import coil3.request.ImageRequest
import coil3.request.ImageRequests_androidKt
import coil3.request.Options
import coil3.size.Dimension
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import com.alvivel.sscoderr.spotuner.api.ResettableLazy
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.protobuf.ByteString
import com.google.protobuf.LiteralByteString
import com.google.protobuf.RopeByteString
import com.grack.nanojson.JsonParserException
import com.sun.net.httpserver.HttpServer
import io.ktor.http.ContentType
import io.ktor.http.ParametersBuilderImpl
import java.io.File
import java.net.InetSocketAddress
import java.util.ArrayDeque
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Each request adds six entries, so takeLast(6) picks out the most recent request.
     */
    private val seen = ArrayList<String>()
    private var server: HttpServer? = null
    /**
     * Starting on first use of base means tests without HTTP open no socket. Port 0 lets the
     * system pick a free port, and the server is kept in the field so stop can close it.
     */
    private val base by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { server = it }
        server.createContext("/") { exchange ->
            val h = exchange.requestHeaders
            seen += listOf(exchange.requestMethod, h.getFirst("User-Agent"), h.getFirst("X-Test"), h.getFirst("Content-Type"),
                h.getFirst("Accept-Language"), exchange.requestBody.readBytes().decodeToString())
            // /old redirects to /new with an empty body, /busy answers 429, and any other path
            // gets 200 with done; every reply also carries X-Reply yes.
            val (code, body) = when (exchange.requestURI.path) {
                "/old" -> 302 to "".also { exchange.responseHeaders.add("Location", "/new") }
                "/busy" -> 429 to "slow down"
                else -> 200 to "done"
            }
            exchange.responseHeaders.add("X-Reply", "yes")
            val bytes = body.toByteArray()
            // A length of -1 tells HttpExchange that no body follows, which the empty redirect
            // needs; otherwise the exact byte count is declared.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() {
        // Stays null when no test touched base.
        server?.stop(0)
    }

    @Test
    fun downloaderSendsHeadersAndBodyAndReturnsTheResponse() {
        val downloader = Events(0x9)
        // The client follows the 302 from /old, so latestUrl ends at /new, and the last six
        // entries belong to the /new request.
        val got = downloader.get("$base/old", mapOf("X-Test" to listOf("1")), null)
        assertEquals(200, got.responseCode)
        assertEquals("done", got.responseBody)
        // The header is looked up by its lower-case name.
        assertEquals(listOf("yes"), got.responseHeaders["x-reply"])
        assertEquals("$base/new", got.latestUrl)
        // With no caller User-Agent, the Firefox string is sent. A GET carries no Content-Type, no
        // Accept-Language and an empty body.
        assertEquals(listOf("GET", FIREFOX, "1", null, null, ""), seen.takeLast(6))

        val posted = downloader.postWithContentTypeJson("$base/api", mapOf("User-Agent" to listOf("mine")), "{\"a\":1}".toByteArray())
        assertEquals("done", posted.responseBody)
        // A caller User-Agent replaces the default. The post adds a JSON content type and an en-GB
        // Accept-Language, and the body arrives byte for byte.
        assertEquals(listOf("POST", "mine", null, "application/json", "en-GB, en;q=0.9", "{\"a\":1}"), seen.takeLast(6))
    }

    @Test
    fun tooManyRequestsThrowsReCaptcha() {
        // A 429 surfaces as ReCaptchaException instead of a response object.
        assertThrows(ReCaptchaException::class.java) { Events(0x9).get("$base/busy") }
    }

    @Test
    fun fromParsesOneValueOfTheAskedType() {
        // Escaped quotes decode, 1 comes back as an Int and 2.5 as a Double, and null stays a list
        // element. A trailing second value, or a value of a type other than the one asked for,
        // throws JsonParserException.
        assertEquals(mapOf("a" to listOf(1, true, null, "x\"y", 2.5)), Events(Map::class.java, 0).from("{\"a\": [1, true, null, \"x\\\"y\", 2.5]}"))
        assertThrows(JsonParserException::class.java) { Events(Any::class.java, 0).from("1 2") }
        assertThrows(JsonParserException::class.java) { Events(String::class.java, 0).from("1") }
    }

    @Test
    fun parametersBuilderEncodesOnWriteAndDecodesOnRead() {
        val encoded = ParametersBuilderImpl()
        val builder = Events(encoded)
        builder.appendAll("a b", listOf("x y", "1+2"))
        // Writes store URL-encoded forms: the space in the name becomes %20, the space in a value
        // becomes +, and a literal + becomes %2B. Reads, names and entries all give the decoded
        // forms back.
        assertEquals(mapOf("a%20b" to listOf("x+y", "1%2B2")), encoded.window)
        assertEquals(listOf("x y", "1+2"), builder.getAll("a b"))
        assertEquals(setOf("a b"), builder.names())
        assertEquals(mapOf("a b" to listOf("x y", "1+2")), builder.entries().associate { it.key to it.value })
        builder.clear()
        assertTrue(builder.names().isEmpty())
    }

    @Test
    fun headersBuilderSetReplacesCacheControl() {
        val source = mapOf("cache-control" to listOf("max-age=60", "public"), "Accept" to listOf("*/*"))
        val builder = Events(NetworkHeaders(source))
        // Set replaces both cache-control values with the single one given and keeps other
        // headers. The source map still holds its original list afterwards.
        builder.set("no-cache")
        assertEquals(mapOf("cache-control" to listOf("no-cache"), "Accept" to listOf("*/*")), builder.handlers)
        assertEquals(listOf("max-age=60", "public"), source["cache-control"])
    }

    @Test
    fun contentTypeMatchesThePattern() {
        val matcher = Events(ContentType("application", "*"), 0)
        // Matching ignores case and treats * in the pattern as any subtype, but the main types
        // must agree.
        assertTrue(matcher.contains(ContentType("Application", "JSON")))
        assertFalse(matcher.contains(ContentType("text", "plain")))
    }

    @Test
    fun resetGivesEachRegisteredLazyAFreshValueOnce() {
        // ResettableLazy registers with this manager. After a reset, the next read recomputes
        // once, and two resets before one read still give a single recomputation, so count goes 1,
        // 2, then 3.
        val manager = Events(0x6)
        var count = 0
        val lazy = ResettableLazy(manager) { ++count }
        assertEquals(1, lazy.value)
        assertEquals(1, lazy.value)
        manager.reset()
        assertEquals(2, lazy.value)
        manager.reset()
        manager.reset()
        assertEquals(3, lazy.value)
        assertEquals(3, lazy.value)
    }

    @Test
    fun memoryCacheReturnsAFittingValueOnly() {
        val weak = RealWeakMemoryCache()
        val strong = Events(weak, 0x3)
        // RealMemoryCache joins the Events-backed strong cache with the weak cache, and the loader
        // reads both through the lazy.
        val loader = RealImageLoader(RealImageLoader.Options(lazy { RealMemoryCache(strong, weak) }))
        val cache = Events(loader, ConflatedEventBus(null, 0))
        val image = BitmapImage(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val key = MemoryCache.Key("k")
        strong.set(key, image, emptyMap(), 40000)
        // The strong cache alone does not return the entry, yet the combined lookups below find
        // it, so those hits must come through the weak cache.
        assertNull(strong.get(key))

        // Exact precision needs the same size, so 100 px with FILL hits and 50 px with FIT misses.
        // Inexact precision accepts this unsampled image even for 200 px.
        assertSame(image, cache.getCacheValue(ImageRequest(), key, size(100), Scale.FILL)?.image)
        assertNull(cache.getCacheValue(ImageRequest(), key, size(50), Scale.FIT))
        assertSame(image, cache.getCacheValue(ImageRequest(precision = Precision.INEXACT), key, size(200), Scale.FIT)?.image)
        val sampled = MemoryCache.Key("sampled")
        // The coil#is_sampled extra marks the entry as sampled. Such an image then serves the 50
        // px request but not the 200 px one.
        strong.set(sampled, image, mapOf("coil#is_sampled" to true), 40000)
        assertSame(image, cache.getCacheValue(ImageRequest(precision = Precision.INEXACT), sampled, size(50), Scale.FIT)?.image)
        assertNull(cache.getCacheValue(ImageRequest(precision = Precision.INEXACT), sampled, size(200), Scale.FIT))
        assertNull(cache.getCacheValue(ImageRequest(), MemoryCache.Key("other"), size(100), Scale.FILL))
    }

    @Test
    fun cacheKeysForUriResourceAndFileData() {
        val loader = RealImageLoader(RealImageLoader.Options(lazy { null }))
        val cache = Events(loader, ConflatedEventBus(null, 0))
        val options = Options(context, size(10))
        // A network URI is keyed on the URI string alone.
        assertEquals(MemoryCache.Key("https://host/a.png"), cache.newCacheKey(ImageRequest(), Uri("https://host/a.png"), options, null))

        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val resource = "android.resource://${context.packageName}/7"
        // A resource URI key appends the current night-mode bits, so light and dark variants get
        // separate keys.
        assertEquals(MemoryCache.Key("$resource:$night"), cache.newCacheKey(ImageRequest(), Uri(resource), options, null))

        // For a file, the key joins the path with its last-modified time. A request with
        // transformations also adds the requested size under coil#size.
        val file = File.createTempFile("cover", ".png").apply { deleteOnExit(); setLastModified(1_700_000_000_000) }
        val transformed = ImageRequest(extras = mapOf(ImageRequests_androidKt.transformationsKey to listOf("round")))
        assertEquals(
            MemoryCache.Key("file://${file.path}-${file.lastModified()}", mapOf("coil#size" to size(10).toString())),
            cache.newCacheKey(transformed, Uri("file://${file.path}"), options, null),
        )
    }

    @Test
    fun ropeBalancingKeepsTheBytesInOrder() {
        // Ten one-byte leaves chained left to right make a deep left-leaning rope that isBalanced
        // rejects.
        val pieces = "abcdefghij".map { LiteralByteString(byteArrayOf(it.code.toByte())) as ByteString }
        val rope = pieces.reduce { left, right -> RopeByteString(left, right) }
        assertFalse(rope.isBalanced)
        val balancer = Events(0x19)
        balancer.doBalance(rope)
        // doBalance leaves the pieces on a deque exposed as handlers. Each popped piece is placed
        // to the left of what has been rebuilt, so the bytes must read back in order and the
        // result must be balanced.
        val stack = balancer.handlers as ArrayDeque<ByteString>
        var result = stack.pop()
        while (stack.isNotEmpty()) result = RopeByteString(stack.pop(), result)
        assertEquals("abcdefghij", bytes(result))
        assertTrue(result.isBalanced)
    }

    @Test
    fun bottomSheetInsetsCallbackIsSwappedNotDoubled() {
        val dialog = BottomSheetDialog(context)
        val listener = Events(dialog, 0)
        // Two inset passes must leave exactly one edge-to-edge callback. The second pass replaces
        // the first in the behavior's callback list instead of adding beside it.
        listener.onApplyWindowInsets(dialog.bottomSheet, WindowInsetsCompat())
        val first = dialog.edgeToEdgeCallback
        listener.onApplyWindowInsets(dialog.bottomSheet, WindowInsetsCompat())
        assertNotSame(first, dialog.edgeToEdgeCallback)
        assertEquals(listOf(dialog.edgeToEdgeCallback), dialog.behavior.callbacks)
    }

    @Test
    fun swipeDismissMovesHidesAndReportsOnlyDismissableViews() {
        val dismissed = ArrayList<View>()
        val behavior = SwipeDismissBehavior<View>().apply { listener = SwipeDismissBehavior.OnDismissListener { dismissed += it } }
        val view = View(context).apply { layout(0, 0, 100, 40) }
        // A dismissable view laid out 100 wide is moved so its left edge is at 100, faded to alpha
        // 0 and reported to the listener.
        assertTrue(Events(behavior, 0).perform(view))
        assertEquals(100, view.left)
        assertEquals(0f, view.alpha)
        assertEquals(listOf(view), dismissed)

        val refusing = object : SwipeDismissBehavior<View>() {
            override fun canSwipeDismissView(view: View) = false
        }.apply { listener = behavior.listener }
        val kept = View(context).apply { layout(0, 0, 100, 40) }
        // A view refused by canSwipeDismissView stays in place and opaque, and the shared listener
        // gets no new entry.
        assertFalse(Events(refusing, 0).perform(kept))
        assertEquals(0, kept.left)
        assertEquals(1f, kept.alpha)
        assertEquals(listOf(view), dismissed)
    }

    /**
     * Square size in pixels, used for both cache requests and image options.
     */
    private fun size(px: Int) = Size(Dimension.Pixels(px), Dimension.Pixels(px))

    /**
     * Rebuilds a rope's text by recursing left then right; any node that is not a rope must be a
     * literal.
     */
    private fun bytes(s: ByteString): String =
        if (s is RopeByteString) bytes(s.left) + bytes(s.right) else (s as LiteralByteString).bytes.decodeToString()

    private companion object {
        const val FIREFOX = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:135.0) Gecko/20100101 Firefox/135.0"
    }
}
