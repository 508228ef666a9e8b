package com.atlassian.mobilekit.experiments.impl.core

import com.statsig.androidsdk.StatsigClient
import com.statsig.androidsdk.StatsigOptions
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatsigExperimentsClientTest {

    @Test
    fun aStartThatTheSdkReportsAtOnceStillCompletesTheUserFetch() {
        val statsig = StatsigClient()
        // The SDK reports a refused key to its error address: keep that on this host.
        val boundary = StatsigClient::class.java.getMethod("getErrorBoundary\$android_sdk_release").invoke(statsig)
        boundary.javaClass.getMethod("setUrlString\$android_sdk_release", String::class.java)
            .invoke(boundary, "http://127.0.0.1:9/")
        val client = StatsigExperimentsClient(statsig)

        // A key the SDK refuses makes it report completion before initializeAsync returns.
        client.initializeAsync(RuntimeEnvironment.getApplication(), "no-key", null, StatsigOptions(), null)

        assertEquals("done", runBlocking { withTimeoutOrNull(2000) { client.withUpdates(true) { "done" } } })
    }
}
