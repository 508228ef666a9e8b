/*
 * Tests on the plain JVM, with no Robolectric, that HeadersProviderInterceptor in SET mode puts
 * the app info headers on outgoing requests. The request carries its own x-app-name "old", and the
 * server must see "app" in its place, along with version "1.2" and platform "android".
 */
package com.atlassian.mobilekit.networking

import com.atlassian.mobilekit.networking.http.HttpClientProviderImpl
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderInterceptor
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderMethod
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class HeadersProviderInterceptorTest {

    @Test
    fun appInfoHeadersReachTheServer() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("ok"))
            val client = HttpClientProviderImpl().getHttpClientBaseBuilder()
                .addInterceptor(HeadersProviderInterceptor(AppInfoHeadersProvider("app", "1.2"), HeadersProviderMethod.SET))
                .build()

            // The response is closed so its connection is released before the server's record is
            // read.
            client.newCall(Request.Builder().url(server.url("/")).header("x-app-name", "old").build()).execute().close()

            // takeRequest waits for the one request the client sent.
            val request = server.takeRequest()
            assertEquals("app", request.getHeader("x-app-name"))
            assertEquals("1.2", request.getHeader("x-app-version"))
            assertEquals("android", request.getHeader("x-app-platform"))
        }
    }
}
