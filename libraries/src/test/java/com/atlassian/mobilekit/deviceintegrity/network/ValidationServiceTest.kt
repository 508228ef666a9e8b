/*
 * Checks how ValidationService maps HTTP answers from a mock server to validation results, using a
 * real Retrofit client with Gson conversion.
 */
package com.atlassian.mobilekit.deviceintegrity.network

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ValidationServiceTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues one response and builds a fresh client against the server's base URL, so each call
     * consumes exactly the response it queued.
     */
    private fun validate(response: MockResponse): ValidationResult {
        server.enqueue(response)
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(server.url("/"))
            .build()
            .create(ValidationApi::class.java)
        val request = ValidationRequest("statement", "com.example", 1L, DeviceInfo("build", "device", "maker"))
        return runBlocking { ValidationService(api).validate(request) }
    }

    @Test
    fun `a 2xx validates, a 403 is denied with the server's advice, other codes fail by type`() {
        // Any 2xx counts as validated; here a plain 200 with no body.
        assertEquals(ValidationSuccess, validate(MockResponse().setResponseCode(200)))
        // A 403 is denied, with the advice list read from errorDetail.advice in the response body.
        assertEquals(
            ValidationDenied(listOf("update", "unroot")),
            validate(MockResponse().setResponseCode(403).setBody("""{"errorDetail":{"advice":["update","unroot"]}}"""))
        )
        // Other codes fail by type: 401 becomes WRONG_CREDENTIALS and is not retriable, while 503
        // below becomes IO_ERROR and is retriable.
        assertEquals(
            ValidationFailed(ValidationFailureType.WRONG_CREDENTIALS, errorCode = 401, errorRetriable = false),
            validate(MockResponse().setResponseCode(401))
        )
        assertEquals(
            ValidationFailed(ValidationFailureType.IO_ERROR, errorCode = 503, errorRetriable = true),
            validate(MockResponse().setResponseCode(503))
        )
    }
}
