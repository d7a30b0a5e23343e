/*
 * Runs a small HTTP file server on a free loopback port for tests and exposes its base URL through
 * the "spotuner.updateHost" system property. Code that reads this property then fetches from the
 * test folder. Each request path is recorded, resolved under root, and answered with the file's
 * bytes or a 404. publish writes the two files the update check reads, and close stops the server
 * and removes the property.
 */
package com.alvivel.sscoderr.spotuner

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

// Serves a folder on 127.0.0.1 and points the update check's host setting at it.
class UpdateHost(private val root: File) : Closeable {
    /**
     * Request paths in arrival order. A copy-on-write list is used because the server's own thread
     * appends while the test thread reads.
     */
    val requests = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system pick a free port, and init reads the real one back from
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.path
            // The request path is resolved against root as given. A missing path or a directory
            // yields null, which becomes the 404 below.
            val body = File(root, exchange.requestURI.path).takeIf { it.isFile }?.readBytes()
            // A length of -1 tells HttpServer that no body follows, which fits the 404; a 200
            // announces exactly body.size bytes.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            // Closing the response stream ends the exchange, even when nothing was written.
            exchange.responseBody.use { out -> body?.let(out::write) }
        }
        // start is called inside apply, so the server is already listening before init publishes
        // its address.
        start()
    }

    init {
        // The server property is initialised above this block, so server.address already holds the
        // port the system picked.
        System.setProperty("spotuner.updateHost", "http://127.0.0.1:${server.address.port}")
    }

    /**
     * mkdirs runs first so writeText does not fail on a fresh root. The version code is written
     * twice, one per line: publish(42, url) writes "42\n42\n".
     */
    fun publish(versionCode: Int, url: String) = File(root, "versionController/spotuner").run {
        mkdirs()
        resolve("version-controller.txt").writeText("$versionCode\n$versionCode\n")
        resolve("url.txt").writeText(url)
    }

    override fun close() {
        // stop(0) does not wait for exchanges in progress. The property is cleared so later code
        // does not reach a stopped port.
        server.stop(0)
        System.clearProperty("spotuner.updateHost")
    }
}
