/*
 * Runs the engagement kit end to end against EngagementPlatformServer on a MockWebServer. The kit
 * is created and attached to an analytics tracker, messages are fetched once a screen opens, and a
 * screen event that matches a trigger shows a modal dialog. Start and stop calls are seen as
 * requests recorded by the platform server, and readied records each component the kit marks ready
 * to start. Work crosses the main looper and other threads, so every wait idles the looper and
 * polls until its condition holds, failing after about ten seconds. A holdout message is readied
 * but neither shown nor started.
 */
package com.atlassian.mobilekit.module.engagekit

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.InitializationProvider
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.atlassian.mobilekit.module.analytics.atlassian.ServiceLocator
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.AppLifeCycle
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.TimerCallBack
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.remote.Trigger
import com.atlassian.mobilekit.restkit.HeadersProvider
import java.net.URL
import java.util.concurrent.Executor
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class EngageKitTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * The platform server answers every request to the mock server; messages are registered with
     * it, and fetches, started and stopped are read from it.
     */
    private val platform = EngagementPlatformServer().also { server.dispatcher = it }
    /**
     * Synchronized so that additions from the ready-to-start subscription, on whatever thread it
     * runs, are safe to read from the polling test thread.
     */
    private val readied = java.util.Collections.synchronizedList(mutableListOf<String>())

    /**
     * Set by startApp and torn down after each test; it stays null if a test fails before a screen
     * opens.
     */
    private var screen: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        // Moves the activity through pause, stop and destroy before the server goes away.
        screen?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    /** Registers one message triggered by the board screen. */
    private fun serve(holdout: Boolean) = platform.register(
        """{"messageId":"m1","variationId":"v1","holdout":$holdout,"components":[{"title":"New boards",
        "body":"Boards can be shared now.","componentType":"modalDialog","triggers":[{"name":"boardScreen"}],
        "primaryText":"Got it","primaryAction":{"type":"dismiss"}}]}"""
    )

    /**
     * Timers and background registration do nothing, the app always reports foreground, and
     * offloaded requests run on the calling thread.
     */
    private val locator = object : ServiceLocator {
        override val context: Context = app
        override val eventTimer = object : EventTimer {
            override fun reset(interval: Long, timerCallBack: TimerCallBack) = Unit
            override fun stop() = Unit
        }
        override val backgroundHelper = object : BackgroundHelper {
            override fun register(appLifeCycle: AppLifeCycle) = Unit
            override val isAppForeGround = true
        }
        override val executorToOffloadRequests = Executor { it.run() }
        override val segmentEnvironment = SegmentEnvironment.PROD
        // No Segment: the tracker's events go to the engagement destination alone.
        override val segment: ISegment? = null
    }

    /**
     * Up to 1000 rounds of idling the main looper and sleeping 10 ms, about ten seconds in all;
     * the check runs after each idle so that posted main-thread work counts, and a timeout fails
     * with the awaited step's name.
     */
    private fun idleUntil(what: String, check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        error("not reached: $what")
    }

    /**
     * The app starts with engagement on its tracker and opens a screen; the tracker it hands back is
     * returned with the kit.
     */
    private fun startApp(): Pair<ConcreteEngageKit, AtlassianAnalyticsTracking> {
        // The kit targets the mock server with cloud id "cloud-1", and every header request gets
        // the same fixed bearer token.
        val engageKit = EngageKitFactory.create(
            EngageKitConfig(URL(server.url("/").toString()), "cloud-1", "jira"),
            object : HeadersProvider {
                override fun getHeaders() = mapOf("Authorization" to "Bearer t")
            },
            app
        ) as ConcreteEngageKit
        // Every component the kit readies to start adds its messageId to readied; the holdout test
        // compares this list.
        engageKit.engageKitData.makeObservableForReadyToStartComponent().subscribe { readied += it.messageId }
        // addTracker returns the tracker that tests log events on; its events reach the kit.
        val tracker = engageKit.addTracker(
            AtlassianTrackingFactory.constructTracker(
                Product("jira", null, "1.0"), AtlassianAnalyticsOrigin.MOBILE, null, null, locator, false, "stable-1"
            )
        )
        // setup() creates, starts and resumes the activity.
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Waits for at least one fetch; the extra idle then runs any main-looper work posted after
        // the fetch was counted.
        idleUntil("messages fetched") { platform.fetches.get() > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        return engageKit to tracker
    }

    /**
     * The dialog is found by its fragment tag; null when it was never shown or has been dismissed.
     */
    private fun AppCompatActivity.dialog() =
        supportFragmentManager.findFragmentByTag("EngagekitModalDialog") as EngagekitModalDialog?

    @Test
    fun aFetchedMessageIsShownOnItsTriggerAndDismissedWithItsButton() {
        serve(holdout = false)
        // As at the app's start: androidx.startup brings up the process lifecycle that events wait for.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.atlassian.android.jira.core.androidx-startup")
        val (_, tracker) = startApp()
        val activity = screen!!.get()

        // A screen event named "boardScreen" matches the registered component's trigger.
        tracker.screenTracker("boardScreen").log()

        // Waits for the dialog's view, not just the fragment, so that requireView below succeeds.
        idleUntil("dialog shown") { activity.dialog()?.view != null }
        val view = activity.dialog()!!.requireView()
        assertEquals("New boards", view.findViewById<TextView>(R.id.modal_title).text.toString())
        // The platform records the start under the cloud id and the message id.
        idleUntil("message started") { "cloud-1/m1" in platform.started }

        // The primary action is dismiss, so this click closes the dialog and leads to the stop
        // request awaited below.
        view.findViewById<TextView>(R.id.primary_button).performClick()

        idleUntil("message stopped") { "cloud-1/m1" in platform.stopped }
        assertNull(activity.dialog())
    }

    @Test
    fun aHoldoutMessageIsNeverShownNorStarted() {
        serve(holdout = true)
        val (engageKit, _) = startApp()
        val activity = screen!!.get()

        // Skips the tracker and runs the event use case directly with a screen trigger for
        // "boardScreen".
        engageKit.engageKitData.makeUseCase(
            EngageKitUseCaseType.ProcessEventUseCaseType(Trigger.fromMap(mapOf("name" to "boardScreen", "type" to "screen")), 1)
        ).start()

        // Exactly one ready component, m1, proves the holdout message was still matched.
        idleUntil("message readied") { readied == listOf("m1") }
        // About twenty idles with 10 ms sleeps give a dialog or start request time to appear
        // before their absence is asserted.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(activity.dialog())
        assertTrue(platform.started.isEmpty())
    }
}
