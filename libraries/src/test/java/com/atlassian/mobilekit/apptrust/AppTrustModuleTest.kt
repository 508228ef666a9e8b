/*
 * Builds a real app trust repository on Robolectric's application, where Play services report
 * unavailable. The test asserts that the device integrity call and the token call both come back
 * as a Result.Error whose AppTrustAPIError type is APP_TRUST_PLAY_SERVICE_UNAVAILABLE. The
 * repository is wired from its data source, integrity token provider, storage, analytics and
 * GoogleApiAvailability. Only the storage is swapped for a map held in memory.
 */
package com.atlassian.mobilekit.apptrust

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.apptrust.storage.AppTrustEntry
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.testing.noOp
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.integrity.IntegrityManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AppTrustModuleTest {

    private val context = RuntimeEnvironment.getApplication()
    private val analytics = AppTrustAnalytics(noOp())
    /**
     * Map-backed store: saving under an existing key replaces that entry, and a key never saved
     * reads back as null.
     */
    private val storage = object : AppTrustStorage {
        val entries = mutableMapOf<String, AppTrustEntry>()
        override fun getAppTrustEntry(key: String) = entries[key]
        override fun saveAppTrustEntry(key: String, entry: AppTrustEntry) {
            entries[key] = entry
        }
    }

    private val repository = AppTrustRepository(
        context,
        AppTrustDataSource(AppTrustServiceFactory(Retrofit.Builder()), analytics),
        IntegrityTokenProvider(IntegrityManagerFactory.create(context), analytics),
        storage,
        analytics,
        GoogleApiAvailability.getInstance()
    )

    @Test
    fun withoutPlayServicesNoIntegrityCheckOrTokenIsMade() = runBlocking {
        val integrity = repository.getDeviceIntegrityResult()
        val token = repository.getAppTrustToken(AppTrustEnvironment.PROD, "client")

        // The casts double as checks: a success result, or a cause of another type, throws
        // ClassCastException and fails the test.
        assertEquals(AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE, ((integrity as Result.Error).cause as AppTrustAPIError).errorType)
        assertEquals(AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE, ((token as Result.Error).cause as AppTrustAPIError).errorType)
    }
}
