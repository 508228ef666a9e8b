package com.atlassian.mobilekit.experiments

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the experiments service that the experiments client starts against, served from okhttp's
 * MockWebServer: `initialize` answers the feature gates and dynamic configs that a test set (by plain name;
 * every other gate is closed), `rgstr` and `log_event` take the client's logged events. Each call must carry the client key.
 */
class ExperimentsServer : Dispatcher() {
    private val gson = Gson()

    /** Open or closed, by gate name. */
    val gates: MutableMap<String, Boolean> = ConcurrentHashMap()

    /** Values, by config name. */
    val configs: MutableMap<String, Map<String, Any>> = ConcurrentHashMap()

    /** The events the client logged, as it sent them. */
    val events: MutableList<Map<*, *>> = CopyOnWriteArrayList()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.getHeader("STATSIG-API-KEY")?.startsWith("client-") != true) return MockResponse().setResponseCode(401)
        val body = request.body.readUtf8()
        return when (request.method to request.path!!.substringBefore('?').substringAfterLast('/')) {
            "POST" to "initialize" -> json(mapOf(
                "feature_gates" to gates.mapValues { (name, open) ->
                    mapOf("name" to name, "value" to open, "rule_id" to if (open) "on" else "off", "secondary_exposures" to emptyList<Any>())
                },
                "dynamic_configs" to configs.mapValues { (name, value) ->
                    mapOf("name" to name, "value" to value, "rule_id" to "set", "secondary_exposures" to emptyList<Any>())
                },
                "layer_configs" to emptyMap<String, Any>(),
                "has_updates" to true,
                "hash_used" to "none",
                "time" to System.currentTimeMillis(),
            ))
            "POST" to "rgstr", "POST" to "log_event" -> {
                (gson.fromJson(body, Map::class.java)["events"] as? List<*>)?.filterIsInstance<Map<*, *>>()?.let(events::addAll)
                json(mapOf("success" to true)).setResponseCode(202)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))
}
