/*
 * Packs many unrelated roles into one class: the constructor fixes an integer tag and a matching
 * object in handlers, and each method casts handlers to the type it needs, so calling a method
 * meant for another role fails with an exception. On the HTTP path, get or postWithContentTypeJson
 * fills a zabu builder and wraps it in a Request. execute then sends that Request through the
 * stored OkHttpClient and packs the reply into a GlProgram. On the image path, newCacheKey builds
 * a memory-cache key from the first keyer that yields one, and getCacheValue looks that key up and
 * rejects entries whose bitmap config or size don't suit the request.
 */
package io.ktor.events

import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.`Fragment$$ExternalSyntheticOutline0`
import androidx.media3.common.util.GlProgram
import androidx.paging.ConflatedEventBus
import androidx.paging.ResettableLazyInitializer
import androidx.viewbinding.ViewBinding
import androidx.webkit.internal.WebViewProviderFactory
import coil3.BitmapImage
import coil3.`EventListener$Companion$NONE$1`
import coil3.Image
import coil3.RealImageLoader
import coil3.Uri
import coil3.UriKt
import coil3.key.UriKeyer
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.memory.StrongMemoryCache
import coil3.network.NetworkHeaders
import coil3.request.ImageRequest
import coil3.request.ImageRequestsKt
import coil3.request.ImageRequests_androidKt
import coil3.request.Options
import coil3.size.Dimension
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import coil3.util.MimeTypeMap
import com.alvivel.sscoderr.spotuner.api.ResettableLazy
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.common.api.internal.zabu
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.internal.MaterialCheckable
import com.google.common.collect.Maps
import com.google.common.collect.MultimapBuilder
import com.google.common.collect.Multimaps
import com.google.protobuf.ByteString
import com.google.protobuf.RopeByteString
import com.grack.nanojson.JsonParser
import com.grack.nanojson.JsonParserException
import com.grack.nanojson.JsonTokener
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.http.ParametersBuilder
import io.ktor.http.ParametersBuilderImpl
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.util.collections.CopyOnWriteHashMap
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.KClass
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Path.Companion.toPath
import okio.Utf8
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.downloader.Request
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException
import org.schabi.newpipe.extractor.localization.Localization
import retrofit2.Retrofit
import java.io.StringReader
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale

/**
 * Multi-purpose holder: [classTypeId] selects the role of an instance and [handlers] keeps the
 * state object that role works on.
 */
class Events : WebViewProviderFactory, StrongMemoryCache, ViewBinding, AdViewParentApi,
    AccessibilityViewCommand, OnApplyWindowInsetsListener, MaterialButton.OnPressedChangeListener,
    MaterialCheckable.OnCheckedChangeListener<MaterialButton>, ContentTypeMatcher, ParametersBuilder {

    /**
     * Fixed at construction; clear and getRoot branch on it, and the constructors taking a
     * specific object set it themselves (0x1D, 0x4, 0x16, 0x5, 0x8).
     */
    @JvmField
    val classTypeId: Int

    /**
     * Role-specific state, untyped, so every method casts it on use; the (classTypeId, flag)
     * constructor leaves it null.
     */
    @JvmField
    var handlers: Any? = null

    /**
     * Leaves handlers null; flag is not read.
     */
    constructor(classTypeId: Int, flag: Boolean) {
        this.classTypeId = classTypeId
    }

    constructor(handlers: Any?, classTypeId: Int) {
        this.classTypeId = classTypeId
        this.handlers = handlers
    }

    /**
     * Instances built this way serve appendAll, getAll, names, entries and clear, all of which
     * work on this builder.
     */
    constructor(encodedParametersBuilder: ParametersBuilderImpl) {
        classTypeId = 0x1D
        handlers = encodedParametersBuilder
    }

    /**
     * Chooses the container from the tag: 0x6 gives the LinkedList that reset walks, 0x9 the
     * OkHttpClient that execute calls, 0x19 the ArrayDeque that doBalance stacks pieces on, 0x1B a
     * HashMap, and any other tag a CopyOnWriteHashMap as read by raise.
     */
    constructor(classTypeId: Int) {
        this.classTypeId = classTypeId
        handlers = when (classTypeId) {
            0x6 -> LinkedList<Any?>()
            0x9 -> OkHttpClient(OkHttpClient.Builder())
            0x19 -> ArrayDeque<Any?>()
            0x1B -> HashMap<Any?, Any?>()
            else -> CopyOnWriteHashMap<Any, Any>()
        }
    }

    /**
     * Only the image loader is kept; the event bus is not stored.
     */
    constructor(handlers: RealImageLoader, bus: ConflatedEventBus) {
        classTypeId = 0x4
        this.handlers = handlers
    }

    /**
     * Stores the group's overlay, not the group itself.
     */
    constructor(group: ViewGroup) {
        classTypeId = 0x16
        handlers = group.overlay
    }

    // Mutable copy of the header map.
    constructor(headers: NetworkHeaders) {
        classTypeId = 0x5
        // Each value list becomes a new mutable list in an insertion-ordered map, which is what
        // lets set replace one header's values in place.
        handlers = headers.data.entries.associateTo(LinkedHashMap()) { (key, value) -> key to value.toMutableList() }
    }

    /**
     * Only the FrameLayout is stored; getRoot returns it for any tag other than 0x7.
     */
    constructor(handlers: FrameLayout, button: MaterialButton, view: ImageView, button1: MaterialButton) {
        classTypeId = 0x8
        this.handlers = handlers
    }

    override fun get(key: MemoryCache.Key): MemoryCache.Value? = null

    /**
     * Falls back to Localization.DEFAULT when NewPipe has no preferred localization.
     */
    fun postWithContentTypeJson(url: String?, extraHeaders: Map<String, List<String>>?, data: ByteArray?): GlProgram {
        val preferredLocalization = NewPipe.preferredLocalization
        return postWithContentTypeJson(url, extraHeaders, data, preferredLocalization ?: Localization.DEFAULT)
    }

    /**
     * Replaces all values under the lower-cased key "cache-control" with a one-element list
     * holding value, which may be null; only works on the header-map instance.
     */
    fun set(value: String?) {
        val key = "Cache-Control".lowercase(Locale.ROOT)
        (handlers as LinkedHashMap<String, MutableList<String?>>)[key] = mutableListOf(value)
    }

    /**
     * Puts "GET" in zab, the URL in zac and the localization in zaa; the zad map is emptied before
     * the caller's headers are copied in, so nothing from earlier use survives, and null headers
     * mean none.
     */
    fun get(url: String?, headers: Map<String, List<String>>?, localization: Localization?): GlProgram {
        val builder = zabu()
        builder.zab = "GET"
        builder.zac = url
        val requestHeaders = builder.zad as LinkedHashMap<String, List<String>>
        requestHeaders.clear()
        if (headers != null) {
            requestHeaders.putAll(headers)
        }
        builder.zaa = localization
        // execute dereferences the Request's httpMethod, url and headers with !!, so a request
        // missing any of them throws there.
        return execute(Request(builder))
    }

    /**
     * Delegates to the RealWeakMemoryCache held in handlers.
     */
    override fun set(key: MemoryCache.Key, image: Image, extras: Map<String, Any>, size: Long) {
        (handlers as RealWeakMemoryCache).set(key, image, extras, size)
    }

    /**
     * Copies the caller's headers into a new map and then sets Content-Type to the single value
     * "application/json", overriding a Content-Type passed under the same key spelling; the
     * caller's map is left untouched.
     */
    fun postWithContentTypeJson(
        url: String?,
        headers: Map<String, List<String>>?,
        data: ByteArray?,
        localization: Localization?,
    ): GlProgram {
        val head = HashMap<String, List<String>>()
        if (headers != null) {
            head.putAll(headers)
        }
        head["Content-Type"] = listOf("application/json")

        val builder = zabu()
        builder.zab = "POST"
        builder.zac = url
        // The body bytes go in zae; execute builds a request body only when dataToSend is
        // non-null.
        builder.zae = data
        val requestHeaders = builder.zad as LinkedHashMap<String, List<String>>
        requestHeaders.clear()
        requestHeaders.putAll(head)
        builder.zaa = localization
        return execute(Request(builder))
    }

    /**
     * Plain GET with no extra headers.
     */
    fun get(url: String?): GlProgram {
        val preferredLocalization = NewPipe.preferredLocalization
        return get(url, null, preferredLocalization ?: Localization.DEFAULT)
    }

    private fun clearEmptyStrongMemoryCache() {}

    /**
     * Names are encoded with spaceToPlus false and values with true: "a b" as a value is stored as
     * "a+b", while as a name it becomes "a%20b"; getAll and names reverse this.
     */
    override fun appendAll(name: String, values: List<String>) {
        val key = name.encodeURLParameter(false)
        val encodedValues = values.map { it.encodeURLParameter(true) }
        (handlers as ParametersBuilderImpl).appendAll(key, encodedValues)
    }

    /**
     * Wraps the map produced by the Maps handler in a list multimap; the ArrayListSupplier gives
     * each key its own ArrayList, so duplicate values under one key are kept.
     */
    fun build(): Multimaps.CustomListMultimap<Any?, Any?> {
        val map = (handlers as Maps).createMap()
        val supplier = MultimapBuilder.ArrayListSupplier()
        val multimap = Multimaps.CustomListMultimap<Any?, Any?>(map)
        multimap.factory = supplier
        return multimap
    }

    /**
     * Tag 0x3 makes this a no-op; every other tag expects a ParametersBuilderImpl.
     */
    override fun clear() {
        when (classTypeId) {
            0x3 -> {}
            else -> (handlers as ParametersBuilderImpl).clear()
        }
    }

    /**
     * True when the given type matches the stored ContentType pattern.
     */
    override fun contains(contentType: ContentType) = contentType.match(handlers as ContentType)

    /**
     * Hands the WebView to the stored boundary factory and wraps the returned object as
     * WebViewProviderBoundaryInterface through castToSuppLibClass.
     */
    override fun createWebView(instance: WebView?): WebViewProviderBoundaryInterface =
        MimeTypeMap.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (handlers as WebViewProviderFactoryBoundaryInterface).createWebView(instance)
        ) as WebViewProviderBoundaryInterface

    /**
     * Balanced pieces are pushed onto the ArrayDeque in handlers, merging first with too-short
     * pieces on top; unbalanced RopeByteStrings are split and their halves fed back in, and any
     * other unbalanced type throws IllegalArgumentException.
     */
    fun doBalance(byteString: ByteString) {
        if (byteString.isBalanced) {
            // Index of the deepest level whose minimum length still fits the piece.
            var depth = Arrays.binarySearch(RopeByteString.minLengthByDepth, byteString.size())
            if (depth < 0) {
                // binarySearch returns -(insertionPoint) - 1 for a size not in the table, so this
                // gives insertionPoint - 1: a size between entries 3 and 4 returns -5, which
                // becomes depth 3.
                depth = -(depth + 1) - 1
            }
            val minLength = RopeByteString.minLength(depth + 1)
            val stack = handlers as ArrayDeque<ByteString>
            // A merge is only needed when the top piece is shorter than the next depth's minimum;
            // otherwise the piece is pushed unchanged.
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                val minLengthForPrefix = RopeByteString.minLength(depth)
                var prefix = stack.pop()
                // Glues each short piece on top into one prefix with older pieces on the left, so
                // bytes stay in the order they were pushed.
                while (!stack.isEmpty() && stack.peek().size() < minLengthForPrefix) {
                    val left = stack.pop()
                    prefix = RopeByteString(left, prefix)
                }
                var rope = RopeByteString(prefix, byteString)
                // Keeps folding stack entries into the new rope until the entry below reaches the
                // minimum length for one depth past the rope's own, so lengths grow from the top
                // of the stack downward.
                while (!stack.isEmpty()) {
                    var ropeDepth = Arrays.binarySearch(RopeByteString.minLengthByDepth, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth = -(ropeDepth + 1) - 1
                    }
                    ropeDepth++
                    val ropeMinLength = RopeByteString.minLength(ropeDepth)
                    if (stack.peek().size() >= ropeMinLength) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeByteString(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(byteString)
        } else {
            if (byteString !is RopeByteString) {
                throw IllegalArgumentException("Has a new type of ByteString been created? Found ${byteString.javaClass}")
            }

            // Left before right, so pieces reach the stack in byte order.
            doBalance(byteString.left)
            doBalance(byteString.right)
        }
    }

    /**
     * Entries come decoded, built by Utf8.decodeParameters from the encoded builder.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> =
        Utf8.decodeParameters(handlers as ParametersBuilderImpl).entries()

    /**
     * Sends the call synchronously on the stored OkHttpClient, blocking the calling thread until
     * the response arrives.
     */
    fun execute(request: Request): GlProgram {
        val builder = Retrofit()
        builder.method(request.httpMethod!!, request.dataToSend?.toRequestBody())
        builder.url(request.url!!)
        // The fixed User-Agent goes in first; the caller's headers are added after it.
        builder.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:135.0) Gecko/20100101 Firefox/135.0")
        // For each header name, removeAll is called on the builder's callFactory before that
        // name's values are added one by one, so a name with several values yields several header
        // lines.
        request.headers!!.forEach { (headerName, headerValueList) ->
            (builder.callFactory as ConnectionPool).removeAll(headerName)
            for (headerValue in headerValueList) {
                builder.addHeader(headerName, headerValue)
            }
        }
        val response = (handlers as OkHttpClient).newCall(builder.build()).execute()
        // HTTP 429 is treated as a captcha demand: the response is closed to release its
        // connection, then ReCaptchaException is thrown instead of a result being returned.
        if (response.code == 429) {
            response.close()
            throw ReCaptchaException("reCaptcha Challenge requested")
        }
        // The whole body is read into memory as one string; a missing body gives null.
        val responseBody = response.body?.string()
        // response.request.url is the URL of the final request, so after redirects it can differ
        // from the URL that was sent.
        return GlProgram(
            response.code,
            response.message,
            response.headers.toMultimap(),
            responseBody,
            response.request.url.toString()
        )
    }

    /**
     * Parses input as exactly one JSON value and returns it cast to the Class held in handlers.
     */
    @Throws(JsonParserException::class)
    fun from(input: String): Any? {
        val tokener = JsonTokener(StringReader(input))
        val parser = JsonParser('\u0000', 0)
        parser.tokener = tokener
        parser.advanceToken(false, false)
        val value = parser.currentValue()
        // Any token other than end of input (0) after the first value means trailing content, so
        // "1 2" fails here.
        if (parser.advanceToken(false, false) != 0) {
            throw tokener.createParseException("Expected end of input, got " + parser.token, true, null)
        }
        val type = handlers as Class<*>
        // Any::class.java accepts every value, null included; any other class rejects null and
        // values not assignable to it, so expecting String for input 5 fails.
        if (type != Any::class.java && (value == null || !type.isAssignableFrom(value.javaClass))) {
            throw tokener.createParseException(
                "JSON did not contain the correct type, expected " + type.simpleName + ".", true, null
            )
        }
        return type.cast(value)
    }

    /**
     * Looks up the encoded name and decodes each value with plus as space, so a stored "a+b" comes
     * back as "a b"; null when the name is absent.
     */
    override fun getAll(name: String): List<String>? =
        (handlers as ParametersBuilderImpl).getAll(name.encodeURLParameter(false))
            ?.map { it.decodeURLQueryComponent(plusIsSpace = true) }

    /**
     * Returns the cached entry only if it suits this request, else null; checks run in order: read
     * policy, lookup, hardware-bitmap rule, then size.
     */
    fun getCacheValue(request: ImageRequest, key: MemoryCache.Key, size: Size, scale: Scale): MemoryCache.Value? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }

        // Reading memoryCacheLazy.value creates the cache on first access; a null cache means
        // there is nothing to look up.
        val memoryCache = (handlers as RealImageLoader).options.memoryCacheLazy.value as RealMemoryCache?
        val cached: MemoryCache.Value = if (memoryCache != null) {
            synchronized(memoryCache.lock) {
                // Strong cache first; the weak cache is consulted only on a miss.
                var value = memoryCache.strongMemoryCache.get(key)
                if (value == null) {
                    val weakMemoryCache = memoryCache.weakMemoryCache
                    val entries = (weakMemoryCache.cache as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (entries != null) {
                        // The first entry whose image has not been collected wins; cleared
                        // references are skipped, and cleanUpIfNecessary runs afterwards.
                        for (i in 0 until entries.size) {
                            val entry = entries[i] as RealWeakMemoryCache.InternalValue
                            val image = entry.image.get() as Image?
                            val candidate = if (image != null) MemoryCache.Value(image, entry.extras) else null
                            if (candidate != null) {
                                value = candidate
                                break
                            }
                        }
                        weakMemoryCache.cleanUpIfNecessary()
                    }
                }
                // Images that can't be shared are handed out once and dropped from the cache.
                if (value != null && !value.image.shareable) {
                    // The lock is already held here; JVM monitors are reentrant, so this nested
                    // block doesn't deadlock.
                    synchronized(memoryCache.lock) {
                        memoryCache.strongMemoryCache.remove(key)
                        (memoryCache.weakMemoryCache.cache as LinkedHashMap<*, *>).remove(key)
                    }
                }
                value
            }
        } else {
            null
        } ?: return null

        val image = cached.image

        // Do not return a hardware bitmap if the request doesn't allow it.
        (image as? BitmapImage)?.let { bitmapImage ->
            val config = bitmapImage.bitmap.config ?: Bitmap.Config.ARGB_8888
            // A null config counts as ARGB_8888, so only an actual HARDWARE bitmap can be rejected
            // here.
            if (config == Bitmap.Config.HARDWARE &&
                !(UriKt.getExtra(request, ImageRequests_androidKt.allowHardwareKey) as Boolean)
            ) {
                return null
            }
        }

        // Keys for transformed images carry "coil#size" from newCacheKey and must match the
        // requested size exactly as a string.
        val cachedSize = key.extras["coil#size"] as String?
        if (cachedSize != null) {
            if (cachedSize != size.toString()) {
                return null
            }
        } else {
            val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
            val precision = request.precision
            // The size check runs for sampled images, or when a concrete size is requested with a
            // precision other than INEXACT.
            if (isSampled || size != Size.ORIGINAL && precision != Precision.INEXACT) {
                val cachedWidth = image.width
                val cachedHeight = image.height
                val maxBitmapSize = if (image is BitmapImage) {
                    UriKt.getExtra(request, ImageRequestsKt.maxBitmapSizeKey) as Size
                } else {
                    Size.ORIGINAL
                }

                // A dimension that isn't in pixels counts as Int.MAX_VALUE, and for bitmaps the
                // request is also capped by the max bitmap size.
                val requestedWidth = min(
                    (size.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE,
                    (maxBitmapSize.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                )
                val requestedHeight = min(
                    (size.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE,
                    (maxBitmapSize.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                )
                val widthCoefficient = requestedWidth.toDouble() / cachedWidth
                val heightCoefficient = requestedHeight.toDouble() / cachedHeight
                // If either requested side is unbounded, FIT is used whatever scale was asked for.
                val outputScale = if (requestedWidth != Int.MAX_VALUE && requestedHeight != Int.MAX_VALUE) scale else Scale.FIT

                val multiplier: Double
                val distanceFromTarget: Int
                // Request 100x200 against cached 200x200 gives coefficients 0.5 and 1.0; FIT takes
                // the smaller, 0.5, with distance 100, while FILL takes the larger, 1.0, with
                // distance 0.
                when (outputScale) {
                    Scale.FILL -> {
                        if (widthCoefficient > heightCoefficient) {
                            multiplier = widthCoefficient
                            distanceFromTarget = abs(requestedWidth - cachedWidth)
                        } else {
                            multiplier = heightCoefficient
                            distanceFromTarget = abs(requestedHeight - cachedHeight)
                        }
                    }

                    Scale.FIT -> {
                        if (widthCoefficient < heightCoefficient) {
                            multiplier = widthCoefficient
                            distanceFromTarget = abs(requestedWidth - cachedWidth)
                        } else {
                            multiplier = heightCoefficient
                            distanceFromTarget = abs(requestedHeight - cachedHeight)
                        }
                    }
                }

                // A difference of 0 or 1 pixel is within the margin of error.
                if (distanceFromTarget > 1) {
                    // EXACT needs a multiplier of exactly 1, while INEXACT accepts any downscale:
                    // in the example, FIT returns null under EXACT but passes under INEXACT, and
                    // FILL's distance of 0 skips this check.
                    when (precision) {
                        Precision.EXACT -> if (multiplier != 1.0) return null
                        Precision.INEXACT -> if (!(multiplier <= 1.0)) return null
                    }
                }
            }
        }

        return cached
    }

    /**
     * Tag 0x7 holds a LinearLayout; every other tag is expected to hold a FrameLayout.
     */
    override fun getRoot(): View = when (classTypeId) {
        0x7 -> handlers as LinearLayout
        else -> handlers as FrameLayout
    }

    override fun getSize() = 0L

    /**
     * Features as reported by the stored boundary factory.
     */
    override fun getWebViewFeatures(): Array<String> =
        (handlers as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    /**
     * Wrapped through castToSuppLibClass the same way createWebView wraps its result.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        MimeTypeMap.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (handlers as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface

    /**
     * Two encoded names that decode to the same text collapse into one entry.
     */
    override fun names(): Set<String> =
        (handlers as ParametersBuilderImpl).window.keys.map { it.decodeURLQueryComponent() }.toSet()

    /**
     * Tries the registered keyers in order, using only those whose class accepts data; the first
     * non-null string becomes the key base. Returns null when no keyer yields one, in which case
     * the request gets no memory-cache key.
     */
    fun newCacheKey(
        request: ImageRequest,
        data: Any?,
        options: Options,
        eventListener: `EventListener$Companion$NONE$1`?,
    ): MemoryCache.Key? {
        val memoryCacheKeyExtras = request.memoryCacheKeyExtras
        val keyers = (handlers as RealImageLoader).components.keyers

        var key: String? = null
        for (i in 0 until keyers.size) {
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as UriKeyer
            if ((pair.second as KClass<*>).isInstance(data)) {
                // Keyer id 0 uses the Uri's data string as is, 1 handles resource Uris, and any
                // other id handles file Uris.
                key = when (keyer.`$r8$classId`) {
                    0 -> (data as Uri).data
                    1 -> {
                        val uri = data as Uri
                        // Only android.resource Uris get a key here, suffixed with the night bits
                        // of uiMode so light and dark variants are cached apart, for example
                        // ending in ":32" in night mode.
                        if (uri.scheme == "android.resource") {
                            val configuration = options.context.resources.configuration
                            "$uri:${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
                        } else {
                            null
                        }
                    }

                    else -> {
                        val uri = data as Uri
                        val scheme = uri.scheme
                        // A scheme other than file, or a missing path, yields no key; so do asset
                        // files and requests that turn off the last-modified extra.
                        if (scheme != null && scheme != "file" || uri.path == null) {
                            null
                        } else if (uri.scheme == "file" && UriKt.getPathSegments(uri).firstOrNull() == "android_asset" ||
                            !(UriKt.getExtra(options, ImageRequestsKt.addLastModifiedToFileCacheKeyKey) as Boolean)
                        ) {
                            null
                        } else {
                            // The key is the Uri plus the file's last-modified time, so an edited
                            // file maps to a new key.
                            val filePath = UriKt.getFilePath(uri)
                            if (filePath != null) {
                                val metadata = options.fileSystem.metadata(filePath.toPath(false))
                                "$uri-${metadata.lastModifiedAtMillis}"
                            } else {
                                null
                            }
                        }
                    }
                }
                // A null result lets later keyers try; the first non-null one ends the search.
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }

        // Copied so request.memoryCacheKeyExtras itself is left unchanged.
        val extras = memoryCacheKeyExtras.toMutableMap()
        // Transformed images depend on the requested size.
        if (!(UriKt.getExtra(request, ImageRequests_androidKt.transformationsKey) as List<*>).isEmpty()) {
            extras["coil#size"] = options.size.toString()
        }
        return MemoryCache.Key(key, extras)
    }

    /**
     * Swaps the dialog's edge-to-edge callback for one built from the new insets: the old one is
     * removed from the behavior first so stale insets stop applying, and the new one is added only
     * if absent so it isn't registered twice. The insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheetDialog = handlers as BottomSheetDialog
        val compat = bottomSheetDialog.edgeToEdgeCallback
        if (compat != null) { bottomSheetDialog.behavior.callbacks.remove(compat) }
        BottomSheetDialog.EdgeToEdgeCallback(bottomSheetDialog.bottomSheet, insets).also { bottomSheetDialog.edgeToEdgeCallback = it }.setWindow(bottomSheetDialog.window)

        val bottomSheetBehavior = bottomSheetDialog.behavior
        val edgeToEdgeCallback = bottomSheetDialog.edgeToEdgeCallback
        if (!bottomSheetBehavior.callbacks.contains(edgeToEdgeCallback)) { bottomSheetBehavior.callbacks.add(edgeToEdgeCallback) }

        return insets
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AdView.`access$001`(handlers as AdView, configuration)
    }

    /**
     * Any press change just invalidates the toggle group so it redraws.
     */
    override fun onPressedChanged(button: MaterialButton, isPressed: Boolean) {
        (handlers as MaterialButtonToggleGroup).invalidate()
    }

    /**
     * Check changes are handled the same way as press changes.
     */
    override fun onCheckedChanged(checkable: MaterialButton, isChecked: Boolean) = onPressedChanged(checkable, isChecked)

    /**
     * Returns false and changes nothing when the behavior can't dismiss the view.
     */
    override fun perform(view: View): Boolean {
        val behavior = handlers as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val swipeDirection = behavior.swipeDirection
            // Move the view off screen in the swipe direction, mirrored for right-to-left layouts.
            val swipe = if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) -view.width else view.width
            // With width 300 and direction 0, a left-to-right layout moves the view by +300 and a
            // right-to-left one by -300; the view is then made fully transparent and the listener
            // is told.
            view.offsetLeftAndRight(swipe)
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    fun raise(definition: EventDefinition<*>) {
        // Looks up the entry registered for definition, or null if none, and passes it to m.
        `Fragment$$ExternalSyntheticOutline0`.m((handlers as CopyOnWriteHashMap<Any, Any>)[definition])
    }

    override fun remove(key: MemoryCache.Key) = false

    /**
     * Gives every tracked lazy a fresh delegate so its next read recomputes, then empties the
     * list, so a later reset only reaches lazies added after this call. Holding the list's monitor
     * keeps the walk and the clear together for other code that locks the same list.
     */
    fun reset() {
        val lazies = handlers as LinkedList<ResettableLazy>
        synchronized(lazies) {
            for (lazy in lazies) {
                lazy.lazyHolder = lazy(ResettableLazyInitializer(lazy, 5))
            }
            lazies.clear()
        }
    }

    override fun trimToSize(size: Long) {}
}
