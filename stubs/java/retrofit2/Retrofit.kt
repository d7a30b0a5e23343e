// Stand-in for the OkHttp request builder the code names retrofit2.Retrofit; callFactory holds its headers.
package retrofit2

import okhttp3.ConnectionPool
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

class Retrofit {
    @JvmField val callFactory: Any = ConnectionPool()
    private var method = "GET"
    private var body: RequestBody? = null
    private var url: String? = null

    fun method(method: String, body: RequestBody?) {
        this.method = method
        this.body = body
    }

    fun url(url: String) {
        this.url = url
    }

    fun addHeader(name: String, value: String) {
        (callFactory as ConnectionPool).namesAndValues.add(name to value)
    }

    fun build() = Request(method, HttpUrl(url!!), (callFactory as ConnectionPool).namesAndValues.toList(), body)
}
