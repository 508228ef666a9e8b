/*
 * Checks that FeatureFlagClientImpl answers from its stored flag values, that a successful
 * background fetch updates them, and that a failed fetch leaves them unchanged. It also checks
 * that the next request carries the stored versionData. The client's private fetcher is replaced
 * by reflection with one aimed at a local MockWebServer. Responses are enqueued one per fetch and
 * consumed in order, so the steps must keep this sequence.
 */
package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagFetcherImpl
import com.atlassian.mobilekit.restkit.AppInfoHeadersProviderFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureFlagClientTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun flagsAreReadFromTheStoreThatEachFetchRefreshes() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val user = FeatureFlagUser(FeatureFlagIdentifier.AtlassianAccountId("user-1"))
        // The cast gives access to performBackgroundFetch and to the private field set below.
        val client = FeatureFlagClient(context, user, "api-key") as FeatureFlagClientImpl
        // The client's fetcher, aimed at a local server instead of the flag service.
        FeatureFlagClientImpl::class.java.getDeclaredField("fetcher").apply { isAccessible = true }.set(
            client,
            FeatureFlagFetcherImpl("api-key", user, server.url("/flags/").toUrl(), AppInfoHeadersProviderFactory.createFromPackageInfo(context)),
        )
        val key = BooleanKey("new-board")

        // Before any fetch the default is returned as not found.
        val missing = client.getCurrentFlag(key, false)
        assertFalse(missing.value)
        assertEquals(EvaluationReason.Error(ErrorKind.FLAG_NOT_FOUND), missing.evaluationReason)

        // The first reply sets new-board to true and gives the version "v1".
        server.enqueue(MockResponse().setBody("""{"featureFlagValues":[{"key":"new-board","value":true,"reason":"RULE_MATCH","ruleId":"r1"}],"versionData":"v1"}"""))
        assertTrue(client.performBackgroundFetch() is Result.Success)
        assertTrue(client.getCurrentFlagValue(key, false))

        // A failed fetch leaves the store as it was.
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(client.performBackgroundFetch() is Result.Error)
        assertTrue(client.getCurrentFlagValue(key, false))

        // The next fetch sends the stored version; a flag it deletes falls back to the default.
        server.enqueue(MockResponse().setBody("""{"deletedFlags":["new-board"],"versionData":"v2"}"""))
        assertTrue(client.performBackgroundFetch() is Result.Success)
        // The three fetches are recorded in order; skipping two requests leaves the third, sent
        // after the failed fetch, whose body must still carry "v1".
        server.takeRequest()
        server.takeRequest()
        assertTrue(server.takeRequest().body.readUtf8().contains("\"versionData\":\"v1\""))
        // The deleted flag falls back to the default false.
        assertFalse(client.getCurrentFlagValue(key, false))
    }
}
