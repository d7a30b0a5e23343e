// Stand-in for media3's GlProgram, used here as the NewPipe extractor's downloader Response.
package androidx.media3.common.util

class GlProgram(
    val responseCode: Int,
    val responseMessage: String,
    val responseHeaders: Map<String, List<String>>,
    val responseBody: String?,
    val latestUrl: String,
)
