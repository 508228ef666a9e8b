package com.atlassian.mobilekit.devicepolicycore

import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the device policy service, served from okhttp's MockWebServer: `mam/v1/policies` answers the
 * policies that a test set for the app ARI and products that the caller sends (none unless set: the device
 * is then compliant); each request must carry a bearer token. It can be set to refuse the next asks.
 */
class DevicePolicyServer : Dispatcher() {
    private val gson = Gson()

    /** Policies (as the service gives them, e.g. `mapOf("policy" to mapOf("screenshotRestricted" to true))`) by app ARI. */
    val policies: MutableMap<String, List<Map<String, Any>>> = java.util.concurrent.ConcurrentHashMap()

    /** How many of the next asks the service refuses (503). */
    val refusals = java.util.concurrent.atomic.AtomicInteger()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method != "POST" || !request.path!!.endsWith("/mam/v1/policies")) return MockResponse().setResponseCode(404)
        if (request.getHeader("Authorization")?.startsWith("Bearer ") != true) return MockResponse().setResponseCode(401)
        if (refusals.getAndUpdate { maxOf(it - 1, 0) } > 0) return MockResponse().setResponseCode(503)
        val appAri = gson.fromJson(request.body.readUtf8(), Map::class.java)["appAri"] as? String
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("policies" to policies[appAri].orEmpty())))
    }
}
