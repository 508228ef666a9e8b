package com.atlassian.mobilekit.module.featureflags

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the feature flag service that the app's flag clients fetch from, served from okhttp's
 * MockWebServer: `values` answers every user the flags that a test set (by key; a flag no test set is
 * not sent), each as a rule's match, and keeps the fetches as the clients sent them. Each call must carry an API key.
 */
class FeatureFlagServer : Dispatcher() {
    private val gson = Gson()

    /** Values (a boolean, number or text), by flag key. */
    val flags: MutableMap<String, Any> = ConcurrentHashMap()

    /** The bodies of the fetches, as the clients sent them (the user's identifier and attributes). */
    val fetches: MutableList<Map<*, *>> = CopyOnWriteArrayList()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.getHeader("x-api-key").isNullOrEmpty()) return MockResponse().setResponseCode(401)
        val body = request.body.readUtf8()
        return when (request.method to request.path!!.substringBefore('?').substringAfterLast('/')) {
            "POST" to "values" -> {
                fetches += gson.fromJson(body, Map::class.java)
                json(mapOf("featureFlagValues" to flags.map { (key, value) ->
                    mapOf("key" to key, "value" to value, "reason" to "RULE_MATCH", "ruleId" to "set")
                }))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))
}
