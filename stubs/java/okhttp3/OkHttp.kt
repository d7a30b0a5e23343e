// Stand-in for OkHttp: a client whose calls make real HTTP requests with java.net.HttpURLConnection.
package okhttp3

import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.TreeMap

class ConnectionPool {
    @JvmField val namesAndValues = ArrayList<Pair<String, String>>()

    fun removeAll(name: String) {
        namesAndValues.removeAll { it.first.equals(name, ignoreCase = true) }
    }
}

class Headers(private val namesAndValues: List<Pair<String, String>>) {
    fun toMultimap(): Map<String, List<String>> {
        val map = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        for ((name, value) in namesAndValues) map.getOrPut(name.lowercase(Locale.US)) { ArrayList() }.add(value)
        return map
    }
}

class HttpUrl(private val url: String) {
    override fun toString() = url
}

class RequestBody(@JvmField val bytes: ByteArray) {
    companion object {
        fun ByteArray.toRequestBody() = RequestBody(this)
    }
}

class Request(val method: String, val url: HttpUrl, val headers: List<Pair<String, String>>, val body: RequestBody?)

class ResponseBody(private val bytes: ByteArray) {
    fun string() = String(bytes, Charsets.UTF_8)
}

class Response(val request: Request, val code: Int, val message: String, val headers: Headers, val body: ResponseBody?) : Closeable {
    override fun close() {}
}

class Call(private val request: Request) {
    fun execute(): Response {
        val connection = URL(request.url.toString()).openConnection() as HttpURLConnection
        connection.requestMethod = request.method
        for ((name, value) in request.headers) connection.addRequestProperty(name, value)
        request.body?.let { body ->
            connection.doOutput = true
            connection.outputStream.use { it.write(body.bytes) }
        }
        val code = connection.responseCode
        val bytes = (if (code >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes() } ?: ByteArray(0)
        val headers = connection.headerFields.entries.filter { it.key != null }.flatMap { (name, values) -> values.map { name to it } }
        val finalRequest = Request(request.method, HttpUrl(connection.url.toString()), request.headers, request.body)
        return Response(finalRequest, code, connection.responseMessage ?: "", Headers(headers), ResponseBody(bytes))
            .also { connection.disconnect() }
    }
}

class OkHttpClient(builder: Builder) {
    class Builder

    fun newCall(request: Request) = Call(request)
}
