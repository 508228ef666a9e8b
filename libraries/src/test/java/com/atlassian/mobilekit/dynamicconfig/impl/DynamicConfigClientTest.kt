/*
 * Tests DynamicConfigClientImpl's refresh against a MockWebServer. The client sends the context's
 * namespace, identifiers and app metadata through a Retrofit DynamicConfigApi. It writes the
 * unwrapped values into DynamicConfigCache, whose flow the tests read. The cache runs on an
 * unconfined scope, and refresh idles the main looper afterwards, so anything queued there
 * finishes before the assertions.
 */
package com.atlassian.mobilekit.dynamicconfig.impl

import android.os.Looper
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext
import com.atlassian.mobilekit.dynamicconfig.impl.data.DynamicConfigApi
import com.atlassian.mobilekit.dynamicconfig.impl.data.DynamicConfigApiClient
import com.atlassian.mobilekit.dynamicconfig.impl.data.DynamicConfigCache
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class DynamicConfigClientTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val context = DynamicConfigContext(app, "jira_android", setOf(DynamicConfigContext.Identifier.TenantID("cloud-1")))
    /**
     * An unconfined scope runs the cache's coroutines in the calling thread until they first
     * suspend.
     */
    private val cache = DynamicConfigCache(context, app, null, CoroutineScope(Dispatchers.Unconfined))
    /**
     * Retrofit needs a base URL that ends in a slash, hence "/flags/". json is the serializer
     * defined elsewhere in this package.
     */
    private val client = DynamicConfigClientImpl(
        cache,
        DynamicConfigApiClient(
            "key", context = context, appContext = app,
            dynamicConfigApi = Retrofit.Builder().baseUrl(server.url("/flags/"))
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build().create(DynamicConfigApi::class.java),
        ),
    )

    @After
    fun tearDown() = server.shutdown()

    private fun refresh(body: String): Result<Unit> {
        server.enqueue(MockResponse().setBody(body))
        return runBlocking { client.refreshConfigs() }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun refreshedValuesAreUnwrappedIntoTheCache() {
        assertTrue(refresh("""{"flagA": {"value": true}, "limit": {"value": 3}}""").isSuccess)
        val request = json.parseToJsonElement(server.takeRequest().body.readUtf8()).jsonObject
        assertEquals(JsonPrimitive("jira_android"), request["namespace"])
        // The identifiers hold the given tenant ID plus an analyticsAnonymousID that the client
        // adds itself.
        assertEquals(setOf("tenantID", "analyticsAnonymousID"), request["identifiers"]!!.jsonObject.keys)
        assertEquals(JsonPrimitive(app.packageName), request["metadata"]!!.jsonObject["appId"])
        // Each {"value": x} wrapper is replaced by x in the cache, so flagA maps to true and limit
        // maps to 3.
        assertEquals(mapOf("flagA" to JsonPrimitive(true), "limit" to JsonPrimitive(3)), cache.asFlow().value)

        // The second refresh carries only limit, and the cached limit becomes 5; only that key is
        // checked.
        assertTrue(refresh("""{"limit": {"value": 5}}""").isSuccess)
        assertEquals(JsonPrimitive(5), cache.asFlow().value["limit"])
    }

    @Test
    fun anEntryWithoutValueFailsTheRefreshAndCachesNothing() {
        // One entry without a value fails the whole refresh, and flagA is not cached either, so
        // the cache stays empty.
        assertTrue(refresh("""{"flagA": {"value": true}, "limit": {}}""").isFailure)
        assertEquals(emptyMap<String, Any>(), cache.asFlow().value)
    }
}
