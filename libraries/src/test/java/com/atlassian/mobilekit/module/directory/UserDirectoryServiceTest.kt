/*
 * Checks that UserDirectoryServiceImpl asks the directory endpoint of the configured base URL for
 * one user with a GraphQL query, and maps the JSON reply into a profile. The mock server starts
 * when the test instance is built and is shut down after each test. The single enqueued response
 * answers the single request.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDirectoryServiceTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun profileIsQueriedFromTheDirectoryAndRead() {
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"user":{"id":"u1","fullName":"Ada","timeFormatted":"10:00","isBot":true}}}"""
            )
        )
        // The base URL points at the mock server; "cloud-1" is the cloud id the query must carry.
        val service = UserDirectoryServiceImpl(CloudConfig(OkHttpClient(), BaseUrl(server.url("/").toString()), "cloud-1"))

        // getUser returns a future; the 5 second bound makes a missing response fail the test
        // instead of hanging it.
        val profile = service.getUser("u1").get(5, TimeUnit.SECONDS)!!

        assertEquals("Ada", profile.fullName)
        // The reply's timeFormatted field is exposed as localTime.
        assertEquals("10:00", profile.localTime)
        assertTrue(profile.isBot)
        val request = server.takeRequest()
        assertEquals("/directory/graphql", request.requestUrl!!.encodedPath)
        // The query travels as a URL query parameter, not in a body, so it is read from
        // requestUrl.
        val query = request.requestUrl!!.queryParameter("query")!!
        assertTrue(query, query.contains("""user(userId: "u1", cloudId: "cloud-1")"""))
        assertTrue(query, query.contains("avatarUrl(size: 500)"))
    }
}
