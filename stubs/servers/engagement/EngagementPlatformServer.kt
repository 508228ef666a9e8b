package com.atlassian.mobilekit.module.engagekit

import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the engagement platform, served from okhttp's MockWebServer: a fetch answers the messages
 * registered with [register]; each start and stop call is recorded as "cloudId/messageId".
 */
class EngagementPlatformServer : Dispatcher() {
    private val messages = CopyOnWriteArrayList<String>()
    val fetches = AtomicInteger()
    val started: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val stopped: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Adds one message, as the platform's JSON object, to those served. */
    fun register(message: String) {
        messages += message
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val call = Regex("/user/([^/]+)/messages/([^/]+)/(start|stop)$").find(path)?.groupValues
        return when {
            request.method == "GET" && path.endsWith("/in-product-messages") ->
                MockResponse().setBody(messages.joinToString(",", "[", "]")).also { fetches.incrementAndGet() }
            request.method == "POST" && call != null ->
                MockResponse().also { (if (call[3] == "start") started else stopped) += "${call[1]}/${call[2]}" }
            else -> MockResponse().setResponseCode(404)
        }
    }
}
