/*
 * Drives a policy update end to end against a local MockWebServer. AtlassianPolicyRepository asks
 * AtlassianPolicyDataSource to fetch policies for the one account the provider in setUp returns,
 * and stores the result in DevicePolicyData. The DevicePolicy facade then enforces it. Each test
 * enqueues the response it wants before calling update, which blocks until the repository's
 * callback fires. Other tests reach the same store through the module's savePolicy and through the
 * silent push handler, which puts off the fetch until the app comes to the foreground. Expected
 * results depend on whether DevicePolicyData reports bad storage.
 */
package com.atlassian.mobilekit.devicepolicycore

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountData
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerImpl
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStatus
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreImpl
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DefaultBuildConfig
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicy
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo
import com.atlassian.mobilekit.restkit.HeadersProvider
import com.atlassian.mobilekit.restkit.HeadersProviderFactory
import com.atlassian.mobilekit.testing.PolicyData
import com.atlassian.mobilekit.testing.noOp
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import androidx.work.Configuration
import androidx.work.WorkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevicePolicyCoreTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Wall-clock time, shared by the data source and the repository.
     */
    private val clock = object : Clock {
        override fun getCurrentTimeInMillis() = System.currentTimeMillis()
    }

    /** The policy host of every environment is the local server. */
    private val serviceFactory = object : AtlassianPolicyServiceFactory(DevicePolicyCoreRetrofitCreator()) {
        // The headers provider is passed through unchanged, so the Authorization header from the
        // account data still reaches the server.
        override fun createService(headersProvider: HeadersProvider, baseUrl: String) =
            super.createService(headersProvider, server.url("/").toString())
    }
    private val analytics = DevicePolicyCoreAnalytics(noOp())
    /**
     * The app ARI and product list given here become the request body that the first test checks.
     */
    private val dataSource = AtlassianPolicyDataSource(serviceFactory, DevicePolicyConfiguration("ari:app", listOf("product")), analytics, clock)
    /**
     * The repository writes to the DevicePolicyData singleton, the same store the facade
     * assertions read from.
     */
    private val repository = AtlassianPolicyRepository(dataSource, DevicePolicyData, clock, analytics, DispatcherProvider(), DefaultBuildConfig())

    @Before
    fun setUp() {
        PolicyData.initialize()
        // This is the only account the data source can fetch for, with a fixed bearer token that
        // the first test checks on the request.
        dataSource.setAccountDataProvider(object : AccountDataProvider {
            override suspend fun getAccountData() = listOf(
                AccountData("account", DevicePolicyEnvironment.PROD, HeadersProviderFactory.create(mapOf("Authorization" to "Bearer t")), emptySet())
            )
        })
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The future turns the callback into a blocking call. get throws a TimeoutException if the
     * callback has not fired within 10 seconds.
     */
    private fun update(response: MockResponse): DevicePolicyUpdateResult {
        server.enqueue(response)
        val result = CompletableFuture<DevicePolicyUpdateResult>()
        repository.updateAtlassianPolicies(null) { result.complete(it) }
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun theFetchedPolicyIsStoredAndTheFacadeEnforcesIt() {
        val policy = """{"policies":[{"policyId":"p","policy":{"screenshotRestricted":true,"minOSVersion":31}}]}"""

        // success needs the store to succeed too; a bad store holds the policy for the process only
        val stored = if (DevicePolicyData.isStorageBad()) DevicePolicyUpdateResult.Error(ErrorType.STORAGE_SAVE_ERROR) else DevicePolicyUpdateResult.Success
        assertEquals(stored, update(MockResponse().setBody(policy)))

        // takeRequest returns the request the update already sent, so its header and body can be
        // checked after the update has finished.
        val request = server.takeRequest()
        assertEquals("Bearer t", request.getHeader("Authorization"))
        assertEquals("""{"appAri":"ari:app","productIds":["product"]}""", request.body.readUtf8())
        assertTrue(DevicePolicy.enforceScreenshotRestriction)
        assertEquals(31, DevicePolicy.minOSRestriction)
    }

    @Test
    fun aFailedFetchKeepsTheStoredPolicyAndReportsANetworkError() {
        // First stores a screenshot restriction, so the failing fetch below has a stored policy to
        // keep.
        update(MockResponse().setBody("""{"policies":[{"policy":{"screenshotRestricted":true}}]}"""))

        // with a bad store a failed fetch writes nothing and says so
        val error = if (DevicePolicyData.isStorageBad()) ErrorType.BAD_STORAGE_ERROR else ErrorType.POLICY_NETWORK_ERROR
        // A 500 response makes the update report an error, and the restriction stored before it
        // still holds.
        assertEquals(DevicePolicyUpdateResult.Error(error), update(MockResponse().setResponseCode(500)))
        assertTrue(DevicePolicy.enforceScreenshotRestriction)

        // With MAM disabled, the update reports MAMDisabled and the facade stops enforcing the
        // stored restriction.
        DevicePolicyData.setMAMEnabled(false)
        assertEquals(DevicePolicyUpdateResult.MAMDisabled, update(MockResponse()))
        assertFalse(DevicePolicy.enforceScreenshotRestriction)
    }

    @Test
    fun theModuleStoresAPolicyItIsGivenAndTheFacadeEnforcesIt() {
        // Initializing WorkManager twice throws, hence the check. The executor runs each task
        // inline on the calling thread.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        val module = DevicePolicyCoreModuleApi.createModule(app, DevicePolicyConfiguration("ari:app", emptyList()), noOp(), PolicyData.experiments, PolicyData.users)

        val saved = CompletableFuture<DevicePolicyDataStorageResult>()
        val response = AtlassianPolicyResponse(listOf(MAMPolicyInfo("p", MAMPolicy(dataExportRestricted = true))))
        // savePolicy stores the given response without any fetch. The callback's storage result is
        // only waited for, not checked.
        module.savePolicy("account", DevicePolicyEnvironment.PROD, response) { saved.complete(it) }
        saved.get(10, TimeUnit.SECONDS)

        assertTrue(DevicePolicy.enforceDataExportRestriction)
    }

    @Test
    fun aPolicyPushInTheBackgroundRefreshesThePoliciesOnTheNextForeground() {
        // The store holds the pending push status. The last assertions expect it to be null again
        // once the refresh has run.
        val store = SilentPushNotificationStoreImpl(app)
        // with no activity tracked the app is in the background
        val handler = RemoteNotificationsHandlerImpl(noOp(), repository, store, DispatcherProvider(), analytics)

        // Only the MAM-Policy-Update event is handled; other events make the handler return false.
        assertFalse(handler.handleRemoteNotification(mapOf("event" to "Other-Event")))
        // In the background, the push only records POLICY_UPDATE_RECEIVED and sends no request, as
        // the request count of 0 shows.
        assertTrue(handler.handleRemoteNotification(mapOf("event" to "MAM-Policy-Update", "content" to "{}")))
        assertEquals(SilentPushNotificationStatus.POLICY_UPDATE_RECEIVED, store.getSilentPushNotificationStatus())
        assertEquals(0, server.requestCount)

        server.enqueue(MockResponse().setBody("""{"policies":[{"policy":{"clipboardRestriction":2}}]}"""))
        // Going to the foreground triggers the fetch. The loop below then polls every 20 ms, for
        // up to 10 seconds, until the status is cleared, because the clearing happens after the
        // server has answered.
        handler.onAppForeground()
        server.takeRequest(10, TimeUnit.SECONDS)
        val deadline = System.currentTimeMillis() + 10_000
        while (store.getSilentPushNotificationStatus() != null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(null, store.getSilentPushNotificationStatus())
        assertTrue(DevicePolicy.enforceClipboardRestriction)
    }
}
