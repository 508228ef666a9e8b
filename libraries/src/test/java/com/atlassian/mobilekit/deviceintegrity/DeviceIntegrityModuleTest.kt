/*
 * Tests device integrity on Robolectric with real storage and real device policy data. It covers
 * the remote check through app trust, the local check on build tags, the module's status read from
 * stored verdicts, and the clearing of verdicts after a reboot. Policy is written through
 * restrictCompromisedDevices. Providers, module and test all share the stored verdicts, so what
 * one stores is what the others read.
 */
package com.atlassian.mobilekit.deviceintegrity

import android.os.Build
import androidx.work.Configuration
import androidx.work.WorkManager
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository
import com.atlassian.mobilekit.apptrust.storage.AppTrustEntry
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.deviceintegrity.storage.StoredVerdict
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicy
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.testing.PolicyData
import com.atlassian.mobilekit.testing.noOp
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.integrity.IntegrityManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class DeviceIntegrityModuleTest {

    private val app = RuntimeEnvironment.getApplication()
    private val analytics = DeviceIntegrityAnalytics(noOp())
    /**
     * Backed by the application context and the system wall clock; the reboot test builds its own
     * instance with a clock it controls.
     */
    private val storage = DeviceIntegrityStorage(app, object : DeviceIntegrityClock {
        override fun currentTimeMillis() = System.currentTimeMillis()
    }, DispatcherProvider())

    @Before
    fun setUp() {
        // Prepares the policy data helper before every test, ahead of any policy being written.
        PolicyData.initialize()
    }

    @Test
    fun withoutPlayServicesTheRemoteCheckStoresTheDeviceAsCompromisedForThatReason() = runBlocking {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        restrictCompromisedDevices(true)
        val appTrust = appTrust()
        // Built on the real app trust repository, where Robolectric offers no Play services.
        val remote = RemoteIntegrityProvider(storage, DevicePolicy, appTrust, MobileKitScheduler(app), analytics, DispatcherProvider())

        // The failed remote check is stored as not safe, with its reason, rather than left
        // unknown.
        val verdict = StoredVerdict(false, "playServiceUnavailable")
        assertEquals(verdict, remote.runCheck(DeviceIntegrityUseCaseContext("screen")))
        assertEquals(verdict, storage.getRemoteVerdict())
    }

    @Test
    fun theLocalCheckRunsOnlyUnderThePolicyAndAnUnsafeVerdictOutweighsASafeOne() = runBlocking {
        val local = LocalIntegrityProvider(app, storage, DevicePolicy, analytics, DispatcherProvider())
        restrictCompromisedDevices(false)
        // With the policy not restricting compromised devices, the local check returns null.
        assertNull(local.runCheck())

        restrictCompromisedDevices(true)
        // Build.TAGS is a static final field, so reflection sets it to make the build look like a
        // test-keys build.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "test-keys")
        storage.storeRemoteVerdict(StoredVerdict(true, null))
        assertEquals(StoredVerdict(false, "testKeys"), local.runCheck())
        // The remote verdict stored just before was safe, yet the combined verdict is the local
        // unsafe one: unsafe outweighs safe.
        assertEquals(StoredVerdict(false, "testKeys"), storage.verdict)

        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "release-keys")
        // With release keys the local check passes, and with the remote verdict still safe the
        // result is safe.
        assertEquals(StoredVerdict(true, null), local.runCheck())
        storage.clearVerdicts()
        assertNull(storage.verdict)
    }

    @Test
    fun theModuleAnswersFromTheStoredVerdict() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        val module = DeviceIntegrityModuleApi.createModule(app, noOp(), DeviceIntegrityConfig("app", "1.0"), DevicePolicy)
        // Unknown while no verdict is stored.
        assertEquals(Unknown, module.currentStatus)
        // the module's first boot-time check clears stored verdicts; let it pass
        Thread.sleep(1000)

        storage.storeRemoteVerdict(StoredVerdict(false, "MEETS_BASIC_INTEGRITY"))
        // A not-safe verdict reads as Compromised with its reason and a safe one as Safe, so the
        // module reads storage afresh on each access.
        assertEquals(Compromised("MEETS_BASIC_INTEGRITY"), module.currentStatus)
        storage.storeRemoteVerdict(StoredVerdict(true, null))
        assertEquals(Safe, module.currentStatus)
    }

    @Test
    fun verdictsOfAnEarlierBootAreCleared() {
        // A fixed start value, so the two checks below see wall clocks exactly 15 s apart.
        var now = 1_000_000_000L
        val clockedStorage = DeviceIntegrityStorage(app, object : DeviceIntegrityClock {
            override fun currentTimeMillis() = now
        }, DispatcherProvider())
        clockedStorage.saveBootTime()
        clockedStorage.storeRemoteVerdict(StoredVerdict(true, null))

        // Constructing the checker starts its check; the sleep gives that work time to finish
        // before the stored verdict is read.
        DeviceRebootChecker(clockedStorage, analytics, DispatcherProvider())
        Thread.sleep(1000)
        // The clock still reads as when the boot time was saved, so the verdict is kept.
        assertEquals(StoredVerdict(true, null), clockedStorage.getRemoteVerdict())

        // the same uptime 15 s later on the wall clock: the device booted again
        now += 15_000
        DeviceRebootChecker(clockedStorage, analytics, DispatcherProvider())
        Thread.sleep(1000)
        assertNull(clockedStorage.getRemoteVerdict())
    }

    /**
     * Stores a one-account config whose single MAM policy sets compromised-device restriction,
     * stamped with the current time; runBlocking returns only once the save has run.
     */
    private fun restrictCompromisedDevices(restricted: Boolean) = runBlocking {
        val response = AtlassianPolicyResponse(listOf(MAMPolicyInfo("p", MAMPolicy(compromisedDeviceRestricted = restricted))))
        val entry = AtlassianPolicyEntry(response, DevicePolicyEnvironment.PROD, System.currentTimeMillis())
        DevicePolicyData.saveAtlassianPoliciesData(AtlassianPolicyConfig(mapOf("account" to entry)))
    }

    /** The app trust module over the real repository; its secure store is kept in memory. */
    private fun appTrust(): AppTrustModuleApi {
        val trustAnalytics = AppTrustAnalytics(noOp())
        val trustStorage = object : AppTrustStorage {
            val entries = mutableMapOf<String, AppTrustEntry>()
            override fun getAppTrustEntry(key: String) = entries[key]
            override fun saveAppTrustEntry(key: String, entry: AppTrustEntry) {
                entries[key] = entry
            }
        }
        val repository = AppTrustRepository(
            app,
            AppTrustDataSource(AppTrustServiceFactory(Retrofit.Builder()), trustAnalytics),
            IntegrityTokenProvider(IntegrityManagerFactory.create(app), trustAnalytics),
            trustStorage,
            trustAnalytics,
            GoogleApiAvailability.getInstance()
        )
        // Only getDeviceIntegrityStatus is backed by the repository; every other member comes from
        // the noOp delegate.
        return object : AppTrustModuleApi by noOp() {
            override suspend fun getDeviceIntegrityStatus() = repository.getDeviceIntegrityResult()
        }
    }
}
