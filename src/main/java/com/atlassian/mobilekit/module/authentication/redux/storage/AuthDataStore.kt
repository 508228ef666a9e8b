/*
 * Persists one AuthStateImpl under a single key, choosing at construction between a plain file
 * store and a files-based Jetpack SecureStore from flags in AuthInternalSettings. When no
 * migration to Jetpack has been attempted yet, the Jetpack store is built with a Migration that
 * copies the state from the old secure store or file store. Secure-store failures during save or
 * retrieve lead to retries and then a switch to a suffixed file store; the flag is recorded so
 * later instances open that store directly. Both fileStore and dataStore are mutable and are
 * replaced by these fallbacks. Both stores serialize through the same mapper, whose version is
 * exposed through getVersion and setVersion.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.MappingFailedException
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.SecureStoreException
import com.atlassian.mobilekit.module.datakit.SecureStoreKeyMismatchException
import com.atlassian.mobilekit.module.datakit.SecureStoreStabilityException
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.securestore.Migration
import com.atlassian.mobilekit.module.datakit.securestore.SecureStoreConfig
import com.atlassian.mobilekit.module.datakit.securestore.SecureStore
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper

/**
 * Datakit SecureStore wrapper for auth state.
 */
class AuthDataStore(
    context: Context,
    val authInternalSettings: AuthInternalSettings,
    private val authAnalytics: AuthAnalytics,
    private val fileStoreFactory: FileStoreFactory,
) : DataStore {

    /**
     * Every read and write in this class uses this one key, so the whole auth state is a single
     * entry.
     */
    internal val dataStoreKey = Key(authStateStoreIdentifier, AuthStateImpl::class.java)
    private val authJsonMapper = AuthStateJsonMapper(authAnalytics)
    /**
     * Both the file store and the secure stores use this mapper, so AuthStateImpl is always
     * converted through AuthStateJsonMapper, including its settable version.
     */
    private val compositeMapper = CompositeMapper().apply {
        registerCustomMapper(
            AuthStateImpl::class.java,
            { authState -> authJsonMapper.toBytes(authState, AuthStateImpl::class.java) },
            { byteArray -> authJsonMapper.fromBytes(byteArray, AuthStateImpl::class.java) }
        )
    }
    private val applicationContext = context.applicationContext
    /**
     * Read once at construction. Later changes to the setting only affect this instance through
     * switchToFileStore.
     */
    private val shouldUseFileStoreWithSuffix = authInternalSettings.shouldUseFileStoreWithSuffix()

    /**
     * Declared before dataStore because the dataStore initializer and getOldSecureStore read
     * fileStore. With the flag set, the file name is "auth_state_forced_file_store"; otherwise it
     * is "auth_state".
     */
    internal var fileStore = createFileStore(shouldUseFileStoreWithSuffix)
    /**
     * The operational, UI and track contexts all come from the one screen of the data store.
     */
    private val analyticsContextProvider = object : AnalyticsContextProvider {
        val atlassianContextTracking = authAnalytics.getAtlassianContextTracking(
            GASAuthEvents.AuthScreen.MOBILE_AUTH_DATA_KIT
        )

        override fun operationalContext(): AtlassianContextTracking = atlassianContextTracking.operational()
        override fun uiContext(): AtlassianContextTracking = atlassianContextTracking.ui()
        override fun trackContext(): AtlassianContextTracking = atlassianContextTracking.track()

        fun analyticsTracking(): AnalyticsTracking {
            return authAnalytics.eventTracker
        }
    }

    /**
     * After one migration attempt, the store is opened directly: the file store when the suffix
     * flag is set or the app is an instant app, otherwise the Jetpack store. Before that attempt,
     * shouldUseFileStore also makes the file store the migration source.
     */
    internal var dataStore = if (authInternalSettings.migrationToJetpackAttempted()) {
        createDataStoreNoMigration(
            shouldUseFileStoreWithSuffix || authInternalSettings.isInstantApp(),
            context,
            analyticsContextProvider
        )
    } else {
        createDataStoreWithMigrationToJetpack(
            shouldUseFileStoreWithSuffix ||
                    authInternalSettings.shouldUseFileStore() ||
                    authInternalSettings.isInstantApp(),
            context,
            analyticsContextProvider
        )
    }

    /**
     * Uses the current fileStore as its I/O engine, so it reads and writes the file that fileStore
     * points to at call time.
     */
    internal fun getOldSecureStore(
        context: Context,
        analyticsContextProvider: AnalyticsContextProvider
    ): SecureStore {
        return SecureStore(
            ioEngine = fileStore,
            context = context,
            toFromTypedMapper = compositeMapper,
            contextTracking = analyticsContextProvider
        )
    }

    private fun createDataStoreWithMigrationToJetpack(
        shouldOnlyFileStoreBeUsed: Boolean,
        context: Context,
        analyticsContextProvider: AnalyticsContextProvider
    ): BaseStore {
        /**
         * Pick old dataStore (secure or file store) to migrate from.
         */
        val oldDataStore: BaseStore = if (shouldOnlyFileStoreBeUsed) {
            fileStore
        } else {
            getOldSecureStore(context, analyticsContextProvider)
        }

        return SecureStore(
            SecureStoreConfig.FilesBasedConfig(
                name = AUTH_JETPACK_STORE_NAME,
                toFromTypedMapper = compositeMapper,
                migration = object : Migration {
                    // The values are read from oldDataStore below, whichever store it is.
                    override val migrateFromSecureStore: SecureStore by lazy {
                        getOldSecureStore(context, analyticsContextProvider)
                    }

                    override fun migrate(
                        from: SecureStore,
                        migrateToSecureStore: SecureStore,
                    ): Boolean {
                        // Both flags are written before the copy, so even a failed copy sends the
                        // next construction down the no-migration path. Clearing the suffix flag
                        // makes a successful copy leave the Jetpack store as the one in use.
                        authInternalSettings.setMigrationToJetpackAttempted(true)
                        authInternalSettings.setUseFileStoreWithSuffix(false)

                        var authState: AuthStateImpl? = null
                        // authState is kept outside runCatching so that, if the read succeeded but
                        // the put threw, the state that was read can still be written to the
                        // fallback file store.
                        val migrationResult = runCatching {
                            authState = oldDataStore.get(dataStoreKey)
                            authState?.let {
                                migrateToSecureStore.put(dataStoreKey, it)
                            }
                        }

                        // Stays true when there is no exception, including when the old store was
                        // empty and nothing was copied.
                        var isMigrationSuccess = true
                        val exception = migrationResult.exceptionOrNull()
                        if (exception != null) {
                            Sawyer.safe.wtf(
                                TAG,
                                exception,
                                "Failure migrating AuthDataStore to jetpack secure store, " +
                                        "with message: ${exception.message}"
                            )

                            // Old file store still holds data, keep using it
                            if (oldDataStore !is SecureStore &&
                                oldDataStore.getKeyIdentifiers().isNotEmpty()
                            ) {
                                // The old file store still has entries, so it stays the active
                                // store and the suffix flag is set again.
                                authInternalSettings.setUseFileStoreWithSuffix(true)
                                dataStore = oldDataStore
                                isMigrationSuccess = false
                            } else {
                                // Fall back to a file store holding the data read from the old store
                                authState?.let {
                                    // A non-null authState means the read worked and the write
                                    // failed. When the read itself threw, authState is null, no
                                    // switch happens and the reported result stays true.
                                    authInternalSettings.setUseFileStoreWithSuffix(true)
                                    switchToFileStore(it)
                                    isMigrationSuccess = false
                                }
                            }
                        }
                        // The attribute holds the text "true" or "false".
                        authAnalytics.trackEvent(
                            GASAuthEvents.dataKitMigratedToJetpack,
                            mapOf(MIGRATION_SUCCESS_ANALYTICS_ATTRIBUTE to isMigrationSuccess.toString())
                        )
                        return isMigrationSuccess
                    }
                }
            ),
            context,
            analyticsContextProvider
        )
    }

    private fun createDataStoreNoMigration(
        shouldUseFileStoreDirectly: Boolean,
        context: Context,
        analyticsContextProvider: AnalyticsContextProvider
    ): BaseStore {
        // shouldUseFileStoreDirectly is true when the suffix flag is set or the app is an instant
        // app, and then the current fileStore is returned.
        return if (shouldUseFileStoreDirectly) {
            fileStore
        } else {
            SecureStore(
                SecureStoreConfig.FilesBasedConfig(
                    name = AUTH_JETPACK_STORE_NAME,
                    toFromTypedMapper = compositeMapper
                ),
                context,
                analyticsContextProvider
            )
        }
    }

    /**
     * The cast requires an AuthStateImpl; any other AuthState implementation throws
     * ClassCastException. Secure-store failures are absorbed by retrying and falling back to the
     * file store. Mapping failures are reported with a store-state report and then rethrown.
     */
    override fun save(authState: AuthState) {
        try {
            dataStore.put(
                dataStoreKey,
                authState as AuthStateImpl
            )
        } catch (e: SecureStoreStabilityException) {
            handleSecureStoreStability(authState, e)
        } catch (e: SecureStoreKeyMismatchException) {
            handleSecureStoreStability(authState, e)
        } catch (e: SecureStoreException) {
            handleSecureStoreStability(authState, e)
        } catch (mappingFailedException: MappingFailedException) {
            val cause = mappingFailedException.cause
            if (cause is AuthStateJsonMappingException) {
                reportStoreState(cause, "save")
            }
            throw mappingFailedException
        }
    }

    /**
     * On secure-store failures this returns null, and the recovery writes an empty AuthStateImpl,
     * so the stored state is replaced by an empty one. A cipher-stream failure skips the retry and
     * goes straight to the file store.
     */
    override fun retrieve(): AuthState? {
        return try {
            dataStore.get(dataStoreKey)
        } catch (e: SecureStoreStabilityException) {
            handleSecureStoreStability(getEmptyState(), e)
            null
        } catch (e: SecureStoreKeyMismatchException) {
            handleSecureStoreStability(getEmptyState(), e)
            null
        } catch (e: SecureStoreException) {
            handleSecureStoreStability(getEmptyState(), e)
            null
        } catch (e: CipherStreamUnsupportedException) {
            authAnalytics.trackEvent(GASAuthEvents.dataKitDisableCipherStreams)
            handleSecureStoreCipherIssue(getEmptyState(), e)
            null
        } catch (mappingFailedException: MappingFailedException) {
            val cause = mappingFailedException.cause
            if (cause is AuthStateJsonMappingException) {
                reportStoreState(cause, "retrieve")
            }
            throw mappingFailedException
        }
    }

    /**
     * Logs the store's own state report together with the operation name ("save" or "retrieve")
     * for mapping failures.
     */
    private fun reportStoreState(exception: AuthStateJsonMappingException, operation: String) {
        Sawyer.safe.wtf(
            TAG,
            exception,
            "AuthDataStore state: ${dataStore.generateStoreStateReport()}, operation: $operation"
        )
    }

    /**
     * Copies the file store entry into whatever dataStore currently is, through save and its
     * failure handling. When the file store holds nothing, only the event is tracked.
     */
    override fun migrateDataToSecureStore() {
        fileStore.get(dataStoreKey)?.let {
            save(it)
        }
        authAnalytics.trackEvent(GASAuthEvents.dataKitMigrateToSecureStore)
    }

    /**
     * Switches to the suffixed file store only after the retries in
     * handleRetryForSecureStoreStability fail. Setting the flag makes later instances open that
     * file store.
     */
    private fun handleSecureStoreStability(
        authState: AuthState,
        datakitException: DatakitException
    ) {
        with(authAnalytics) {
            trackEvent(datakitException)
            if (!handleRetryForSecureStoreStability(authState)) {
                switchToFileStore(authState)
                authInternalSettings.setUseFileStoreWithSuffix(true)
                trackEvent(GASAuthEvents.dataKitFallBackToFileStore)
            }
        }
    }

    private fun handleSecureStoreCipherIssue(
        authState: AuthState,
        datakitException: DatakitException
    ) {
        with(authAnalytics) {
            trackEvent(datakitException)
            switchToFileStore(authState)
            authInternalSettings.setUseFileStoreWithSuffix(true)
            trackEvent(GASAuthEvents.dataKitFallBackToFileStore)
        }
    }

    /**
     * isSecureStore is checked once, before the loop. The loop runs while count <=
     * MAX_THRESHOLD_FOR_RETRY: with the threshold at 1, count goes 0→1 and then 1→2, so there are
     * two attempts. A secure store is reset before each put.
     */
    private fun handleRetryForSecureStoreStability(authState: AuthState): Boolean {
        val isSecureStore = dataStore is SecureStore

        var count = 0
        while (count <= MAX_THRESHOLD_FOR_RETRY) {
            count++
            try {
                if (isSecureStore) {
                    (dataStore as SecureStore).resetStore()
                }
                dataStore.put(dataStoreKey, authState as AuthStateImpl)
                return true
            } catch (e: DatakitException) {
                Sawyer.safe.e(
                    TAG,
                    e,
                    "Exception while handleRetryForSecureStoreStability "
                )
            }
        }
        // Both attempts threw a DatakitException. Other exception types are not caught here and
        // propagate.
        return false
    }

    /**
     * Replaces both fields with a new suffixed file store before writing. An exception from put
     * propagates to the caller.
     */
    private fun switchToFileStore(authState: AuthState) {
        fileStore = createFileStore(true)
        dataStore = fileStore
        dataStore.put(dataStoreKey, authState as AuthStateImpl)
    }

    override fun getVersion(): Int {
        return authJsonMapper.version
    }

    override fun setVersion(version: Int) {
        authJsonMapper.version = version
    }

    /**
     * The empty map gives a state with no entries, which the recovery paths write in place of
     * unreadable data.
     */
    private fun getEmptyState(): AuthState {
        return AuthStateImpl(mapOf())
    }

    /**
     * For example, true gives "auth_state_forced_file_store" and false gives "auth_state", both in
     * NAMESPACE on persistent internal storage with no memory cache.
     */
    private fun createFileStore(isForcedFileStore: Boolean): FileStore {
        val fileName = if (isForcedFileStore) "$NAME$SUFFIX_FORCED_FILE_STORE" else NAME
        return fileStoreFactory.createFileStore(
            applicationContext,
            fileName,
            NAMESPACE,
            MemoryCacheType.None,
            DiskCacheType.Persistent(Storage.INTERNAL),
            compositeMapper
        )
    }

    companion object {
        const val NAMESPACE = "com.atlassian.mobilekit.module.authentication"
        const val NAME = "auth_state"
        const val TAG = "AuthDataStore"
        const val MAX_THRESHOLD_FOR_RETRY = 1
        const val AUTH_JETPACK_STORE_NAME = "auth_jetpack"
        const val SUFFIX_FORCED_FILE_STORE = "_forced_file_store"
        const val MIGRATION_SUCCESS_ANALYTICS_ATTRIBUTE = "migrationSuccess"
        const val authStateStoreIdentifier = "auth_stateStore_identifier"
    }
}

/** Reports a failure of the secure store, with its message as the reason. */
private fun AuthAnalytics.trackEvent(exception: DatakitException) =
    trackEvent(
        GASAuthEvents.dataKitSecureStoreStabilityException,
        mapOf("error_reason" to exception.message),
    )
