/*
 * Resolves feature flag values for one user. Each read checks the interceptor store first, then
 * the main persistent store, and otherwise falls back to the caller's default with an error
 * reason, optionally sending an exposure event. A background fetch asks the network fetcher for
 * changes and writes the version, the deletions and the updated flags into the store under its
 * lock. On construction and before every fetch, the stored user hash is compared with the current
 * user's SHA-256 hash, and version data is reset when they differ. The client is its own coroutine
 * scope on the IO dispatcher, which it uses to purge expired stores.
 */
package com.atlassian.mobilekit.module.featureflags

import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.analytics.FeatureFlagAnalytics
import com.atlassian.mobilekit.module.featureflags.extensions.computeSHA256Hash
import com.atlassian.mobilekit.module.featureflags.extensions.toFetcherVisibility
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagFetcherImpl
import com.atlassian.mobilekit.module.featureflags.store.FeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory
import com.atlassian.mobilekit.module.featureflags.store.StorePurgerImpl
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationStateTracker
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationStateTrackerImpl
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider
import com.atlassian.mobilekit.restkit.AppInfoHeadersProviderFactory

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeatureFlagClientImpl(
    context: Context,
    user: FeatureFlagUser,
    fetcherApiKey: String,
    fetcherEnvironment: FetcherEnvironment,
    override val identifier: String,
    analyticsProvider: AnalyticsContextProvider?
) : FeatureFlagClient, CoroutineScope {

    /**
     * Work launched from this scope runs on the IO dispatcher, and because the job is a
     * supervisor, a failing child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = ioDispatcher + job

    private val ioDispatcher: CoroutineContext by lazy {
        Dispatchers.IO
    }

    private val job = SupervisorJob()
    private val initialCache = ConcurrentHashMap<String, FeatureFlag<*>>()
    private val appInfo: AppInfoHeadersProvider
    private var fetcher: FeatureFlagFetcher
    internal val store: FeatureFlagStore
    private val interceptor: FeatureFlagStore
    private val analytics: FeatureFlagAnalytics?
    private val applicationStateTracker: ApplicationStateTracker
    private var user: FeatureFlagUser

    /**
     * The cast is needed because T is only known through the runtime type of default; Int flags
     * are read from the store as Double, so a stored 3.7 emits 3 and an absent flag emits default.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> observeFlag(key: FeatureFlagKey<T>, default: T): Flow<T> = when (default) {
        is Int -> {
            // Integer flags are stored as Double and converted back
            store.observeFlag(key.identifier, Double::class)
                .map { (it?.toInt() ?: default) as T }
        }

        else -> {
            store.observeFlag(key.identifier, key.type)
                .map { it ?: default }
        }
    }

    /**
     * The order matters: the stores and this.user must be assigned before removeVersionData runs,
     * because it reads both.
     */
    init {
        val applicationContext = context.applicationContext
        appInfo = AppInfoHeadersProviderFactory.createFromPackageInfo(context)
        fetcher = FeatureFlagFetcherImpl(
            fetcherApiKey,
            user,
            fetcherEnvironment,
            appInfo,
        )
        store = StoreFactory.createFeatureFlagStore(applicationContext, identifier)
        interceptor = StoreFactory.createInterceptorStore(applicationContext, identifier)
        analytics = analyticsProvider?.let { FeatureFlagAnalytics(it) }
        applicationStateTracker = ApplicationStateTrackerImpl()
        this.user = user
        removeVersionData()
        scheduleRemoveExpiredStore(applicationContext)
    }

    /**
     * Example: if the last purge was 25 hours ago, the delta is 90,000,000 ms, which is more than
     * 86,400,000, so a purge is launched. The recorded time is the `now` captured before the 500
     * ms delay. It is written only after the purge returns, so a purge that throws is retried by
     * the next client that is built.
     */
    private fun scheduleRemoveExpiredStore(context: Context) {
        val storeManager = Dependencies.getSharedFeatureFlagStore(context)
        val lastExpiredCheck = storeManager.removeExpiredStoreTime
        val now = System.currentTimeMillis()
        val expiredDelta = now - lastExpiredCheck
        if (expiredDelta > TimeUnit.HOURS.toMillis(24)) {
            launch {
                delay(500)
                val purger = StorePurgerImpl(context)
                purger.removeExpiredStore()
                storeManager.removeExpiredStoreTime = now
            }
        }
    }

    override fun <T : Any> getCurrentFlagValue(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): T {
        return getCurrentFlag(key, default, sendExposureEvent).value
    }

    override fun <T : Any> getCurrentFlag(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): FeatureFlag<T> {
        // An intercepted value wins over the store, and its exposure event is already sent inside
        // getInterceptedFlag, so returning early avoids sending it twice.
        getInterceptedFlag(key, sendExposureEvent)?.let { return it }
        val result = try {
            val featureFlag = store.getFeatureFlag(key.identifier, key.type)
            if (featureFlag == null) {
                Sawyer.safe.d("FeatureFlagClient", "Feature flag with key '%s' not found, default value '%s' returned.", key, default)
                FeatureFlag(default, EvaluationReason.Error(ErrorKind.FLAG_NOT_FOUND))
            } else if (featureFlag.value.javaClass != default.javaClass) {
                Sawyer.safe.d("FeatureFlagClient", "Wrong type for feature flag with key '%s' is used, default value '%s' returned.", key, default)
                FeatureFlag(default, EvaluationReason.Error(ErrorKind.WRONG_TYPE))
            } else {
                Sawyer.safe.d("FeatureFlagClient", "Feature flag with key '%s' found, value '%s' returned.", key, featureFlag.value)
                featureFlag
            }
        } catch (e: Exception) {
            // Any exception from the store is turned into the default with an EXCEPTION reason, so
            // callers never see it thrown.
            Sawyer.unsafe.e("FeatureFlagClient", e, "Exception occurred when retrieving feature flag with key '%s', default value '%s' returned.", key, default)
            FeatureFlag(default, EvaluationReason.Error(ErrorKind.EXCEPTION))
        }
        // The exposure event reports whichever result was chosen, including defaults returned for
        // errors.
        if (sendExposureEvent) {
            analytics?.sendExposureEvent(key.identifier, result.value, result.evaluationReason)
        }
        return result
    }

    /**
     * Polling is the only cause used here, and withContext keeps the network call and the store
     * writes off the caller's thread.
     */
    override suspend fun performBackgroundFetch(): Result<Unit> = withContext(ioDispatcher) {
        return@withContext fetchFlags(FetcherMetadata.Cause.POLLING)
    }

    private fun fetchFlags(cause: FetcherMetadata.Cause): Result<Unit> {
        Sawyer.safe.d("FeatureFlagClient", "Feature flag background fetch, cause: %s", cause)
        // Resetting first means a user switch does not send the previous user's version data with
        // this request.
        removeVersionData()
        val result = fetcher.fetch(
            FetcherMetadata(
                clientName = appInfo.appName ?: "UNKNOWN",
                clientVersion = appInfo.appVersion ?: "UNKNOWN",
                featureFlagsVersion = store.getVersionData(),
                visibility = applicationStateTracker.applicationState.toFetcherVisibility(),
                cause = cause,
            ),
        )
        return when (result) {
            is Result.Success -> {
                // Deletions are applied before puts, so a key that appears in both lists ends up
                // stored.
                store.withLock {
                    result.value.apply {
                        version?.let { store.putVersionData(it) }
                        deletedFlags.forEach { store.removeFeatureFlag(it) }
                        featureFlags.forEach { (k, v) -> store.putFeatureFlag(k.identifier, k.type, v) }
                    }
                }
                Result.Success(Unit)
            }

            is Result.Error -> {
                // On error the store is left untouched and the error is returned unchanged.
                result
            }
        }
    }

    private fun removeVersionData() {
        user?.let {
            val currentUserHash = it.computeSHA256Hash()
            // On a mismatch the version data is dropped and the new hash is saved, so the check
            // passes until the user changes again.
            if (store.getFeatureFlagUserHash() != currentUserHash) {
                Sawyer.safe.i("FeatureFlagClient", "Stored user hash doesn't match with new one. Version data is reset.")
                store.removeVersionData()
                store.putFeatureFlagUserHash(currentUserHash)
            }
        }
    }

    private fun <T : Any> getInterceptedFlag(key: FeatureFlagKey<T>, sendExposureEvent: Boolean): FeatureFlag<T>? {
        // The key must be present in the interceptor before it is read; if the read still returns
        // null, the caller falls through to the main store.
        val result = if (interceptor.containsFeatureFlag(key.identifier)) {
            interceptor.getFeatureFlag(key.identifier, key.type)
        } else {
            null
        }

        // An exposure event is sent only when an intercepted value was actually found.
        if (result != null && sendExposureEvent) {
            analytics?.sendExposureEvent(key.identifier, result.value, result.evaluationReason)
        }

        return result
    }

    companion object
}
