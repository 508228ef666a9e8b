/*
 * Serves mobile configuration values from a Config loaded once at construction, from a key-value
 * DB cache or the remote source, and held in the config field. The init block runs that load in
 * the authenticated scope and completes deferredCacheSignal when it ends, success or not. Suspend
 * readers await the signal; the synchronous get operators wait at most one FRAME, then read
 * whatever config holds. Boolean, string and list lookups check the loaded Config first, string
 * and list fall back to the feature flag client, and int lookups use only that client.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.toDb
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.toModel
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.local.DbConfig
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.MobileConfigRemoteDataSource
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.coroutine.AuthenticatedCoroutineScope
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Config
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Flag
import com.atlassian.android.jira.core.features.config.Configuration
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.IntKey
import com.atlassian.mobilekit.module.featureflags.StringKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty

private const val LOG_TAG = "DefaultMobileConfigProvider"

/**
 * Timeout in milliseconds for which awaitLoadConfigs blocks while the initial load is still
 * running.
 */
private const val FRAME: Long = 16

class DefaultMobileConfigProvider(
    private val keyValueDao: KeyValueDao,
    private val errorEventLogger: ErrorEventLogger,
    private val featureFlagClient: FeatureFlagClient,
    private val mobileConfigRemoteDataSource: MobileConfigRemoteDataSource,
    @AuthenticatedCoroutineScope
    private val authScope: CoroutineScope
) : MobileConfigProvider {

    /**
     * Caches mobile config in memory to avoid reading from the DB
     */
    private var config: Config? = null

    private val key = ExpirableKey("mobile_config", DbConfig::class.java)
    /**
     * Attached to every DB write in loadConfig, built from durations of one day and thirty days.
     */
    private val expiration = Expiration(
        TimeUnit.DAYS.toMillis(1),
        TimeUnit.DAYS.toMillis(30),
    )

    /**
     * A child of the auth scope's Job, so it is cancelled with that scope; only the init block
     * completes it, after the first load finishes or fails.
     */
    internal val deferredCacheSignal = CompletableDeferred<Unit>(authScope.coroutineContext[Job])

    init {
        authScope.launch {
            try {
                // load the config from either the DB or Mobile API
                loadConfig(fromNetwork = false)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
            }
            // Completing outside the try releases waiters even when the load throws a non-fatal
            // error, in which case config stays null.
            deferredCacheSignal.complete(Unit)
        }
    }

    /**
     * Gets the attachment-upload-limit from [Config] if possible, otherwise (missing value or an error) returns
     * the provided [defaultValue].
     *
     * It waits for the initial config load first.
     */
    override suspend fun getAttachmentUploadLimitOrDefault(defaultValue: Long): Long {
        // Any non-fatal failure, or a Config without attachmentUploadLimit, yields defaultValue;
        // if the initial load left config null, one more cache-or-network load is tried first.
        return try {
            // await that mobile config is loaded
            deferredCacheSignal.await()
            // get the config normally if possible (loading from DB) otherwise load from Mobile API
            config ?: loadConfig(fromNetwork = false)
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
            null
        }?.attachmentUploadLimit ?: defaultValue
    }

    override suspend fun sync() {
        // Errors are swallowed after nonFatalOrThrow, so a failed sync keeps the previous
        // in-memory config and skips the log line.
        try {
            // load from network (no caching) to force api call
            // calling .getConfig(true) will set the config CACHE variable
            getConfig(refresh = true)
            Sawyer.safe.d(TAG, "mobile config synced successfully")
        } catch (e: Throwable) {
            e.nonFatalOrThrow()
        }
    }

    /**
     * With refresh the network is hit at once, without waiting for the initial load; otherwise it
     * waits and reuses config, loading again only if it is still null. Both paths replace the
     * config field.
     */
    override suspend fun getConfig(refresh: Boolean): Config =
        if (refresh) {
            loadConfig(fromNetwork = true)
        } else {
            deferredCacheSignal.await()
            config ?: loadConfig(fromNetwork = false)
        }

    /**
     * True only when the key is in enabledBooleanFlags; a null config or absent key returns
     * default, with no feature flag client fallback.
     */
    override operator fun get(key: String, default: Boolean): Configuration<Boolean> =
        configuration {
            awaitLoadConfigs { config ->
                if (config?.enabledBooleanFlags?.contains(key) == true) {
                    true
                } else {
                    default
                }
            }
        }

    /**
     * A matching mobile flag wins: its string value, or default when it is not a StringFlag. The
     * feature flag client is asked only when config is null or has no flag with this key.
     */
    override operator fun get(key: String, default: String): Configuration<String> =
        configuration {
            awaitLoadConfigs { config ->
                config?.mobileFlags?.find { it.flagKey == key }?.let { flagDetails ->
                    (flagDetails.flag.stringValue) ?: default
                } ?: featureFlagClient.getCurrentFlagValue(
                    key = StringKey(key),
                    defaultValue = default,
                )
            }
        }

    /**
     * Reads only the feature flag client and never waits for the mobile config load.
     */
    override operator fun get(key: String, default: Int): Configuration<Int> =
        configuration {
            featureFlagClient.getCurrentFlag(
                key = IntKey(key),
                defaultValue = default,
            ).value
        }

    /**
     * Unlike the String overload, a matching non-string flag falls through to the feature flag
     * client, whose default is the joined list; e.g. default [a, b] with delimiter "," becomes
     * "a,b" and splits back to [a, b].
     */
    override operator fun get(key: String, default: List<String>, delimiter: String): Configuration<List<String>> =
        configuration {
            awaitLoadConfigs { config ->
                val toString = config?.mobileFlags?.find { it.flagKey == key }?.flag?.stringValue
                    ?: featureFlagClient.getCurrentFlagValue(StringKey(key), default.joinToString(delimiter))
                toString.split(delimiter)
            }
        }

    /**
     * A configuration that runs [read] on every access, also when used as a delegate.
     */
    private inline fun <T : Any> configuration(crossinline read: () -> T): Configuration<T> =
        object : Configuration<T> {
            override fun getValue(): T = read()

            override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()
        }

    /**
     * Null for any flag that is not a StringFlag.
     */
    private val Flag.stringValue: String?
        get() = (this as? Flag.StringFlag)?.value

    /**
     * Waits briefly for the initial config load, then passes the in-memory config (possibly null) to [whenLoaded].
     */
    private fun <R> awaitLoadConfigs(whenLoaded: (Config?) -> R): R {
        // ensure load config is applied
        try {
            // Blocks the calling thread for up to FRAME ms, since the get operators are not
            // suspend functions; after a timeout whenLoaded sees config as it is then, possibly
            // null.
            runBlocking(Dispatchers.Unconfined) {
                withTimeout(FRAME) {
                    deferredCacheSignal.await()
                }
            }
        } catch (e: Throwable) {
            // ignored: the timeout is okay if the load is not complete yet
        }
        return whenLoaded(config)
    }

    /**
     * For fromNetwork only the remote fetch is used, otherwise the DB cache is read first. single
     * throws unless the stream emits exactly one item; that item's data becomes the in-memory
     * config and is returned.
     */
    private suspend fun loadConfig(fromNetwork: Boolean): Config {
        return flowSource(
            source = if (fromNetwork) ResultSource.NETWORK_ONLY else ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED,
            remote = {
                mobileConfigRemoteDataSource.fetchConfig()
            },
            cache = ExpirableFlowSource.Cache(
                read = {
                    when (val expirable: Expirable<DbConfig> = keyValueDao.get(key).await()) {
                        // Maps each cache state to the same state over the model type, converting
                        // a stored DbConfig with toModel.
                        Expirable.NotFound -> Expirable.NotFound
                        is Expirable.Found -> Expirable.Found(expirable.nonNullValue.toModel())
                        Expirable.Expired -> Expirable.Expired
                        is Expirable.Stale -> Expirable.Stale(expirable.nonNullValue.toModel())
                    }
                },
                write = { config -> keyValueDao.write(key, config.toDb(), expiration).await() }
            )

        ).stream()
            .onEach { updateCrashExtras(it) }
            .single()
            .data
            .also { loadedConfig -> config = loadedConfig }
    }

    /**
     * Only network-sourced data updates the error logger tags, so a config served from the DB
     * leaves earlier tags as they were.
     */
    private fun updateCrashExtras(config: DataSource<Config>) {
        if (config.isNetwork) {
            val mobileApiVersionName = config.data.versionName
            val mobileApiVersionNumber = config.data.versionNumber
            errorEventLogger.addTags(
                mapOf(
                    "MOBILE_API_ENABLED" to "true",
                    "MOBILE_API_VERSION_NAME" to (mobileApiVersionName ?: ""),
                    "MOBILE_API_VERSION_NUMBER" to (mobileApiVersionNumber?.toString() ?: "")
                )
            )
        }
    }

    private companion object {
        private const val TAG = "DefaultMobileConfigProvider"
    }
}
