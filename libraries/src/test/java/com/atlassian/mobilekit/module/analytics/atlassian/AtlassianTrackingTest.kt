/*
 * Checks the GASv3 tracker from AtlassianTrackingFactory against a recording Segment client. It
 * covers the properties a UI event and a screen event carry, user events, dropped unsupported
 * users, and how GASv3SessionTracking keeps or renews a session id. The locator stubs timers and
 * app state, and its executor runs each request on the calling thread, so events are recorded by
 * the time log() returns. Recorded events go to a list shared by the whole class.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.GASv3SessionTracking
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.Session
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.AppLifeCycle
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.SessionTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.TimerCallBack
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.OrgId
import com.atlassian.mobilekit.module.core.analytics.model.Product
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AtlassianTrackingTest {

    /**
     * One call to the Segment client; screen calls are stored with their name prefixed by screen.
     */
    private class Sent(val user: UserIdentifier?, val name: String, val properties: Map<String, Any>)

    private val locator = object : ServiceLocator {
        override val context: Context = RuntimeEnvironment.getApplication()
        override val eventTimer = object : EventTimer {
            override fun reset(interval: Long, timerCallBack: TimerCallBack) = Unit
            override fun stop() = Unit
        }
        override val backgroundHelper = object : BackgroundHelper {
            override fun register(appLifeCycle: AppLifeCycle) = Unit
            override val isAppForeGround = true
        }
        /**
         * Runs each request at once on the calling thread, so the assertions need no waiting.
         */
        override val executorToOffloadRequests = Executor { it.run() }
        override val segmentEnvironment = SegmentEnvironment.PROD
        /**
         * track and screen both append to the shared sent list; getIdentifiers returns null.
         */
        override val segment: ISegment = object : ISegment {
            override fun track(user: UserIdentifier?, eventName: String, properties: Map<String, Any>) {
                sent += Sent(user, eventName, properties)
            }
            override fun screen(user: UserIdentifier?, name: String?, properties: Map<String, Any>) {
                sent += Sent(user, "screen $name", properties)
            }
            override fun getIdentifiers() = null
        }
    }

    /**
     * cloud-1 is the tenant expected on UI events and stable-1 is expected under aliases; theme
     * dark is merged into every screen's attributes.
     */
    private val tracker = AtlassianTrackingFactory.constructTracker(
        product = Product("app", null, "1.0", null, GASv3TenantIdentifier.cloudId("cloud-1")),
        origin = AtlassianAnalyticsOrigin.MOBILE,
        defaultProperties = null,
        defaultScreenTrackingAttributes = mapOf("theme" to "dark"),
        serviceLocator = locator,
        isDebug = false,
        atlassianStableId = "stable-1"
    )

    /**
     * Names are distinct per test, so events left in the shared list by another test cannot match.
     */
    private fun sentNamed(name: String) = sent.filter { it.name == name }

    @Test
    fun sessionIdIsKeptWithinItsWindowAndRestoredFromTheStore() {
        // An in-memory store, so a second tracking object built on it sees the sessions the first
        // saved.
        val saved = mutableMapOf<String, Map<String, Session>>()
        val store = object : SessionTrackerStore {
            override fun getSessions(key: String) = saved[key]
            override fun saveSessions(key: String, sessions: Map<String, Session>) { saved[key] = sessions }
        }
        val queue = Executors.newSingleThreadExecutor()
        val product = Product("app", null, "1.0")
        // The 200 ms expiry is what the later 250 ms sleep outlasts.
        val tracking = GASv3SessionTracking(store, queue, sessionExpiryTimeMillis = 200L)

        val first = tracking.getCurrentSessionId(product)
        assertEquals(first, tracking.getCurrentSessionId(product))
        // A new tracking object on the same store returns the same id, so the id is read back from
        // the store rather than newly made.
        assertEquals(first, GASv3SessionTracking(store, queue, 200L).getCurrentSessionId(product))
        Thread.sleep(250L)
        // After 250 ms, past the 200 ms expiry, a new id is issued.
        assertNotEquals(first, tracking.getCurrentSessionId(product))
    }

    private companion object {
        // The Segment destination is built once per process, with the first locator's segment.
        val sent: MutableList<Sent> = java.util.Collections.synchronizedList(mutableListOf())
    }

    @Test
    fun uiEventAndScreenReachSegmentWithTheirPayload() {
        tracker.screenTracker("boardScreen").uiWithObject("issue", "10")
            .action("clicked", "button")
            .setSubjectId("create")
            .setAttributes(mapOf("count" to 2))
            .log()
        tracker.screenTracker("boardScreen").log(mapOf("tab" to "all"))

        // The event name is the action subject followed by the action: button, then clicked.
        val ui = sentNamed("button clicked").single().properties
        assertEquals("ui", ui["eventType"])
        // The screen name becomes the source, and the object id 10 comes from uiWithObject.
        assertEquals("boardScreen", ui["source"])
        assertEquals("create", ui["actionSubjectId"])
        assertEquals("10", ui["objectId"])
        assertEquals(mapOf("count" to 2), ui["attributes"])
        // env follows the locator's SegmentEnvironment.PROD.
        assertEquals("prod", ui["env"])
        assertEquals("cloud-1", ui["tenantId"])
        assertEquals(mapOf("atlassianStableId" to "stable-1"), ui["aliases"])

        val screen = sentNamed("screen boardScreen").single().properties
        // Default screen attributes and those passed to log are merged into one map.
        assertEquals(mapOf("theme" to "dark", "tab" to "all"), screen["attributes"])
    }

    @Test
    fun userEventsCarryUserAndPolicyAndUnsupportedUsersAreDropped() {
        val user = AtlassianAccountId("account-1", "a@example.com")
        // track() makes a track event, sent with the user and its org id.
        tracker.addUser(user, OrgId("org-1")).screenTracker("s").track().action("viewed", "page").log()
        val unsupported = object : UserIdentifier {
            override fun getId() = "x"
            override fun getUserIdType() = "other"
        }
        // A user whose id type is not recognised produces no event, which firstOrNull below
        // checks.
        tracker.addUser(unsupported, EmptyDataUsePolicyIdentifier).screenTracker("s").track().action("opened", "page").log()

        val viewed = sentNamed("page viewed").single()
        assertEquals(user, viewed.user)
        // The account user is reported with id type atlassianAccount.
        assertEquals("atlassianAccount", viewed.properties["userIdType"])
        assertEquals("org-1", viewed.properties["orgId"])
        assertEquals("track", viewed.properties["eventType"])
        assertNull(sentNamed("page opened").firstOrNull())
    }
}
