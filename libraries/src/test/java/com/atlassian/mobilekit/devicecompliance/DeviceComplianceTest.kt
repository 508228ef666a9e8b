/*
 * Drives the device compliance flow on Robolectric. Policy triggers evaluate rule owners, which
 * post events to the shared events central, and its global state keeps one event list per stream
 * id. The tests feed those events to the tracker and verification repositories and check the
 * status each request reaches. One test builds the whole module and waits for it to open the
 * blocking screen.
 */
package com.atlassian.mobilekit.devicecompliance

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner
import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.StartLogout
import com.atlassian.mobilekit.devicecompliance.events.framework.firstNotCompliantEvent
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRequest
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationFailed
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRequest
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationSuccess
import com.atlassian.mobilekit.devicecompliance.repo.ShowEvaluationError
import com.atlassian.mobilekit.devicecompliance.repo.ShowPolicyFetchError
import com.atlassian.mobilekit.devicecompliance.repo.StartTrackerComplianceAction
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.module.user.LogoutDelegate
import com.atlassian.mobilekit.testing.noOp
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceComplianceTest {

    /**
     * Two slots are Unconfined and run work inline on the calling thread; work sent to Main is
     * seen only after idleMain drains the main looper.
     */
    private val dispatchers = DispatcherProvider(Dispatchers.Unconfined, Dispatchers.Main, Dispatchers.Unconfined)
    private val analytics = DeviceComplianceAnalytics(noOp())
    /**
     * Every owner, trigger and repository in a test shares this central, so the events
     * blockedDetails produces land in the same global stream.
     */
    private val central = DeviceComplianceEventsCentral(dispatchers)

    /**
     * A policy double: the three overridden flags are fixed when it is built, and every other
     * member comes from the noOp delegate.
     */
    private fun policy(storageBad: Boolean = false, stale: Boolean = false) = object : DevicePolicyApi by noOp<DevicePolicyApi>() {
        override val isMAMEnabled = true
        override val isStorageBad = storageBad
        override val hasStalePolicy = stale
    }

    private fun events(stream: String) = central.globalState.getEventsData(stream).value

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theModuleOpensTheBlockScreenOverTheForegroundScreenWhenAChangedPolicyIsBroken() {
        val listeners = mutableListOf<DevicePolicyChangeListener>()
        var storageBad = false
        val policy = object : DevicePolicyApi by noOp<DevicePolicyApi>() {
            override val isMAMEnabled = true
            // A getter over the local var, so flipping storageBad later changes what the next
            // evaluation sees.
            override val isStorageBad get() = storageBad
            override fun registerDevicePolicyChangeListener(listener: DevicePolicyChangeListener) {
                listeners += listener
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // WorkManager can be initialised only once per process, hence the guard; the executor runs
        // each task inline on the submitting thread.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        DeviceComplianceModuleApi.createModule(
            app, noOp(), DeviceComplianceProductInfo(R.string.devicecompliance_logout_button_text, 0),
            policy, noOp(), noOp()
        )
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        storageBad = true
        // Copying the list first keeps the iteration stable if a listener registers another one
        // while being notified.
        listeners.toList().forEach { it.onDevicePolicyChanged() }

        var started: Intent? = null
        // Polls up to 40 times at 50 ms, about 2 s in all, draining the main looper each round. If
        // no intent appears, started stays null and the assertion below fails.
        for (i in 0 until 40) {
            Thread.sleep(50)
            idleMain()
            started = shadowOf(screen).nextStartedActivity ?: continue
            break
        }
        assertEquals(DeviceComplianceTrackerActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun aDeviceThatBreaksThePolicyIsBlockedAndItsLogoutActionLogsEveryAccountOut() {
        val owner = BadStorageEventOwner(central.defaultEventChannel, dispatchers, analytics)
        // Calling the trigger directly stands in for a change notification; with storageBad set,
        // the owner posts a non-compliant BAD_STORAGE event.
        DevicePolicyChangeTrigger(policy(storageBad = true), setOf(owner)).onDevicePolicyChanged()
        idleMain()

        val blocked = events(GLOBAL).firstNotCompliantEvent()!!
        assertEquals(EventId.BAD_STORAGE, blocked.id)

        var loggedOut: String? = null
        // Only the all-accounts logout path records its reason, so the assertion shows which one
        // the secondary action used.
        val locator = DeviceComplianceLogoutLocator().apply {
            registerLogoutListener(object : LogoutDelegate {
                override fun requestLogout(localAccountId: String, reason: String) = Unit
                override fun requestAllAccountsLogout(reason: String) {
                    loggedOut = reason
                }
            })
        }
        val tracker = DeviceComplianceTrackerRepo(noOp(), analytics, dispatchers, locator)
        // Observing forever keeps the request's live data active for the rest of the test; the
        // click below targets the same id "r".
        tracker.getRequestData(DeviceComplianceTrackerRequest("r", blocked)).observeForever { }
        tracker.onSecondaryActionClicked("r")

        assertEquals("MAM Logout", loggedOut)
        var status: Any? = null
        tracker.with("r") { status = it.status }
        assertEquals(StartTrackerComplianceAction(StartLogout), status)
    }

    @Test
    fun eachStreamKeepsTheLatestEventOfEachRuleInRuleOrder() {
        val storage = BadStorageEventOwner(central.defaultEventChannel, dispatchers, analytics)
        val stale = StalePolicyEventOwner(central.defaultEventChannel, dispatchers, analytics)
        // The set lists the stale owner first, yet the global stream holds BAD_STORAGE before
        // STALE_POLICY, so events follow rule order, not owner order.
        val trigger = DevicePolicyChangeTrigger(policy(storageBad = true, stale = true), setOf(stale, storage))
        trigger.onDevicePolicyChanged()
        idleMain()
        assertEquals(listOf(EventId.BAD_STORAGE, EventId.STALE_POLICY), events(GLOBAL).map { it.id })
        assertEquals(EventId.BAD_STORAGE, events(GLOBAL).firstNotCompliantEvent()!!.id)

        // a later evaluation replaces the rule's event in its own stream only
        DevicePolicyChangeTrigger(policy(), setOf(storage)).onDevicePolicyChanged()
        // The login trigger writes to the "login" stream; evaluating the stale rule there with a
        // clean policy gives a compliant STALE_POLICY event.
        LoginEvalTrigger(central.defaultEventChannel, policy(), setOf(stale)).triggerEvalFor(AtlassianPolicyResponse(), "login")
        idleMain()
        // The storage-only trigger turned BAD_STORAGE compliant in the global stream, and the
        // login evaluation left the global STALE_POLICY event non-compliant.
        assertTrue(events(GLOBAL).first() is Event.CompliantEvent)
        assertEquals(EventId.STALE_POLICY, events(GLOBAL).firstNotCompliantEvent()!!.id)
        assertEquals(listOf(EventId.STALE_POLICY), events("login").map { it.id })
        assertNull(events("login").firstNotCompliantEvent())
    }

    @Test
    fun verificationShowsFetchErrorsFailsOnABrokenRuleReportsEvaluationErrorsFirstAndSavesACompliantPolicy() {
        val saved = mutableListOf<AtlassianPolicyResponse>()
        // fetchPolicy always fails, so the first verification can only reach the fetch error;
        // savePolicy records each policy and reports success at once.
        val core = object : DevicePolicyCoreModuleApi by noOp<DevicePolicyCoreModuleApi>() {
            override suspend fun fetchPolicy(
                authHeaders: Map<String, String>,
                environment: DevicePolicyEnvironment,
                coreUseCaseContext: DevicePolicyCoreUseCaseContext
            ) = AtlassianPolicyResult.Error(IllegalStateException("offline"))

            override fun savePolicy(
                accountId: String,
                environment: DevicePolicyEnvironment,
                policy: AtlassianPolicyResponse,
                callback: (DevicePolicyDataStorageResult) -> Unit
            ) {
                saved += policy
                callback(DevicePolicyDataStorageResult.Success)
            }
        }
        // The login trigger gets no owners, so evaluation results are supplied by hand through
        // handleEvaluationResult.
        val repo = DeviceComplianceVerificationRepo(core, central.globalState, LoginEvalTrigger(central.defaultEventChannel, policy(), emptySet()), analytics, dispatchers)
        val account = DeviceComplianceAccountData("acc", DeviceComplianceEnvironment.PROD, emptyMap())
        repo.getRequestData(DeviceComplianceVerificationRequest("v", account)).observeForever { }
        // Reads the current status of request "v" through with; it stays null if the block does
        // not run.
        fun status(): Any? { var s: Any? = null; repo.with("v") { s = it.status }; return s }
        idleMain()
        assertEquals(ShowPolicyFetchError, status())

        val blocked = Event.NonCompliantEvent(EventId.STALE_POLICY, blockedDetails())
        val policy = AtlassianPolicyResponse()

        // An error event alongside a non-compliant one yields ShowEvaluationError, so evaluation
        // errors are reported ahead of a broken rule.
        repo.handleEvaluationResult("v", sortedSetOf(Event.ComplianceErrorEvent(EventId.BAD_STORAGE), blocked), policy)
        assertEquals(ShowEvaluationError, status())

        repo.handleEvaluationResult("v", sortedSetOf(Event.CompliantEvent(EventId.BAD_STORAGE), blocked), policy)
        // With no error, the non-compliant event decides the outcome and is carried in the failed
        // status, and nothing is saved.
        assertEquals(DeviceComplianceVerificationFailed(blocked), status())
        assertTrue(saved.isEmpty())

        repo.handleEvaluationResult("v", sortedSetOf(Event.CompliantEvent(EventId.BAD_STORAGE)), policy)
        // The main looper is drained first so any work the success path posted there has run
        // before the save and status are checked.
        idleMain()
        assertEquals(listOf(policy), saved)
        assertEquals(DeviceComplianceVerificationSuccess, status())
    }

    /**
     * Runs a real stale-policy evaluation on the shared central to get display details as an owner
     * produces them; that event also stays in the global stream.
     */
    private fun blockedDetails() = run {
        val owner = StalePolicyEventOwner(central.defaultEventChannel, dispatchers, analytics)
        DevicePolicyChangeTrigger(policy(stale = true), setOf(owner)).onDevicePolicyChanged()
        idleMain()
        events(GLOBAL).firstNotCompliantEvent()!!.eventDisplayDetails
    }

    private companion object {
        const val GLOBAL = "GLOBAL_EVENT_STREAM_ID"
    }
}
