/*
 * Exposes device policy data from one process-wide object backed by three lazily built stores: an
 * app-restrictions SharedPreferences holding the enforced login account, an
 * AtlassianPolicyDataStore holding per-account MAM restriction maps, and a deferred misc store
 * holding the scheduled poll time. Each store is created on first use under double-checked
 * locking, and only once initialize has supplied a context. Until then, getters fall back to null,
 * empty maps, 0, false or -1. Saved policies, storage status changes and app-restriction
 * preference edits all reach listeners through the single shared change handler.
 */
package com.atlassian.mobilekit.devicepolicydata

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.atlassian.mobilekit.coroutines.CoroutineScopeImpl
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeHandler
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeHandlerImpl
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.user.UserContextProvider

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

/**
 * The object keeps the application context in a static field, which is what this lint suppression
 * covers.
 */
@SuppressLint("StaticFieldLeak")
object DevicePolicyData : DevicePolicyDataApi {
    /**
     * Key of the scheduled poll time in the misc store; a missing value reads back as -1.
     */
    internal val KEY_DEVICE_POLICY_POLL_TIMESTAMP = Key("KEY_DEVICE_POLICY_POLL_TIMESTAMP", Long::class)

    /**
     * Stays null until initialize runs; every lazy store getter returns null while it is null, and
     * nothing is cached in that case.
     */
    private var context: Context? = null
    private var experimentsClient: ExperimentsClient? = null
    private var userContextProvider: UserContextProvider? = null
    internal var dispatcherProvider: DispatcherProvider = DispatcherProvider()
        private set
    /**
     * Scope for fire-and-forget work: main-thread listener notifications and IO writes of the poll
     * time.
     */
    private val coroutineScope = CoroutineScopeImpl(dispatcherProvider)

    /**
     * Volatile so the unlocked first read in getAppRestrictionsDataStore sees a fully published
     * instance.
     */
    @Volatile
    private var appRestrictionsStore: SharedPreferences? = null

    @Volatile
    private var atlassianPolicyDataStore: AtlassianPolicyDataStore? = null

    /**
     * Wraps the preference store so that MiscStoreInitializer builds it on the IO dispatcher
     * within coroutineScope.
     */
    private var miscStore: DeferredInitializer<SharedPreferenceStore>? = null

    /**
     * One handler is shared by all listeners and is also passed to the org-specific policy
     * provider, so notifications from every source reach the same registrations.
     */
    internal val devicePolicyDataChangeHandler: DevicePolicyDataChangeHandler = DevicePolicyDataChangeHandlerImpl()

    private var accountsInfoProvider: AccountsInfoProvider? = null

    /**
     * The app restrictions are read on a background thread as soon as the core module is built, which can be
     * before initialize gives the store its context; such a config is kept here and stored by initialize.
     */
    private var pendingAppRestrictionsConfig: DevicePolicyConfig? = null

    /**
     * Forwards each changed app-restrictions key to listeners; a null key is dropped.
     */
    private val sharedPrefsChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        key?.let { devicePolicyDataChangeHandler.notifyDevicePolicyDataChange(key) }
    }

    private val storageStatusListener = object : StorageStatusListener {
        override fun onStorageStatusChanged() {
            // Switches to the Main dispatcher so listeners are called on the main thread, under
            // the same key used after a successful policy save.
            coroutineScope.launch(dispatcherProvider.Main) {
                devicePolicyDataChangeHandler.notifyDevicePolicyDataChange("atlassianMAMPolicies")
            }
        }
    }

    /**
     * Time source for the staleness check in hasStalePolicy.
     */
    private var clock: Clock = object : Clock {
        override fun getCurrentTimeInMillis() = System.currentTimeMillis()
    }

    /**
     * MAM counts as enabled until setMAMEnabled says otherwise.
     */
    private val mamEnabled = AtomicBoolean(true)

    override fun initialize(
        applicationContext: Context,
        experimentsClient: ExperimentsClient,
        userContextProvider: UserContextProvider
    ) {
        this.experimentsClient = experimentsClient
        this.userContextProvider = userContextProvider
        // Runs under the same lock as saveAppRestrictionsConfigData, so a save racing initialize
        // either sees the context or parks its config before the flush. For a config parked
        // earlier, the nested call re-enters this lock, now finds the store and writes it, and the
        // pending slot is then cleared.
        synchronized(this) {
            this.context = applicationContext
            pendingAppRestrictionsConfig?.let { saveAppRestrictionsConfigData(it) }
            pendingAppRestrictionsConfig = null
        }
    }

    /**
     * Returns null both before initialize and when no login account was ever saved.
     */
    override fun getEnforceLoginAccount(): String? {
        val dataStore = getAppRestrictionsDataStore()
        return dataStore?.getString("enforceLoginAccountKey", null)
    }

    /**
     * Like every restriction getter below, this returns an empty map when the policy store cannot
     * be built yet for lack of a context.
     */
    override fun getDataExportRestriction(): Map<String, Boolean> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getDataExportRestriction() ?: emptyMap()
    }

    override fun getClipboardRestriction(): Map<String, Int> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getClipboardRestriction() ?: emptyMap()
    }

    override fun getLocalAuthRestriction(): Map<String, Boolean> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getLocalAuthRestriction() ?: emptyMap()
    }

    override fun getScreenShotRestriction(): Map<String, Boolean> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getScreenshotRestriction() ?: emptyMap()
    }

    /**
     * Worked example: with the oldest non-default policy saved at T and the clock at T plus 49
     * hours, the difference is 176400000, above 172800000, so the result is true. A timestamp of 0
     * means no non-default policy exists, and that is never stale.
     */
    override fun hasStalePolicy(): Boolean {
        val oldestTimestampOfNonDefaultPolicy = getOldestTimestampOfNonDefaultPolicy()
        // A non-default policy older than 48 hours counts as stale
        return oldestTimestampOfNonDefaultPolicy != 0L &&
            clock.getCurrentTimeInMillis() - oldestTimestampOfNonDefaultPolicy > 172800000L
    }

    override fun getMinOSRestriction(): Map<String, Int> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getMinOSRestriction() ?: emptyMap()
    }

    override fun getCompromisedDeviceRestriction(): Map<String, Boolean> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getCompromisedRestriction() ?: emptyMap()
    }

    override fun getDeviceEncryptionRestriction(): Map<String, Boolean> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getDeviceEncryptionRestriction() ?: emptyMap()
    }

    override fun getAppTrustRestriction(): Map<String, Boolean> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getAppTrustRestriction() ?: emptyMap()
    }

    override fun getLocalAuthTimeout(): Map<String, Long> {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getLocalAuthTimeout() ?: emptyMap()
    }

    override fun saveAppRestrictionsConfigData(devicePolicyConfig: DevicePolicyConfig) {
        val dataStore = synchronized(this) {
            // The return inside run leaves the whole method from within the inline synchronized
            // block, releasing the lock and parking the config until initialize flushes it.
            getAppRestrictionsDataStore() ?: return run { pendingAppRestrictionsConfig = devicePolicyConfig }
        }
        // The write happens outside the lock; apply commits to memory at once and persists to disk
        // asynchronously.
        dataStore.edit().putString(
            "enforceLoginAccountKey", devicePolicyConfig.loginAccount
        ).apply()
    }

    override fun getOldestPolicyTimestamp(): Long {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getOldestPolicyTimestamp() ?: 0L
    }

    /**
     * Returns Error when the store is unavailable or the save fails; listeners are notified only
     * on success.
     */
    override suspend fun saveAtlassianPoliciesData(atlassianPolicyConfig: AtlassianPolicyConfig): DevicePolicyDataStorageResult {
        return savePoliciesForEachAccount(atlassianPolicyConfig)
    }

    /**
     * Null means the store is not available yet, which is distinct from an empty set of accounts.
     */
    override fun getAtlassianPolicyAccountIds(): Set<String>? {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getAccountIds()
    }

    override fun getSavedMAMPolicyMap(): Map<String, AtlassianPolicyEntry>? {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getMAMPolicyMap()
    }

    override fun buildReport(): Map<String, Any>? {
        // A report is built only when a non-default policy exists; with only default policies the
        // result is null.
        if (hasPolicy(PolicyFilter.NON_DEFAULT_POLICY)) {
            val dataStore = getAtlassianPolicyDataStore()
            return dataStore?.buildReport()
        }
        return null
    }

    override fun setAccountsInfoProvider(accountsInfoProvider: AccountsInfoProvider) {
        this.accountsInfoProvider = accountsInfoProvider
    }

    override suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>> {
        return accountsInfoProvider?.getAccountsMappedToOrgIds() ?: emptyMap()
    }

    override fun addAtlassianPolicyChangeListener(dataChangeListener: DevicePolicyDataChangeListener) {
        devicePolicyDataChangeHandler.registerDevicePolicyDataChangeListener(dataChangeListener)
    }

    /**
     * Before initialize the preference store is null, so only the Atlassian listener is
     * registered. The preference listener is held strongly by this object, which matters because
     * SharedPreferences keeps registered listeners only weakly.
     */
    override fun addPolicyDataChangeListener(dataChangeListener: DevicePolicyDataChangeListener) {
        addAtlassianPolicyChangeListener(dataChangeListener)
        getAppRestrictionsDataStore()?.registerOnSharedPreferenceChangeListener(sharedPrefsChangeListener)
    }

    override fun addPolicyFeatureFlagChangeListener(featureFlagChangeListener: DevicePolicyFeatureFlagChangeListener) {
        devicePolicyDataChangeHandler.registerDevicePolicyFeatureFlagListener(featureFlagChangeListener)
    }

    override fun setMAMEnabled(isMAMEnabled: Boolean) {
        // Listeners are notified on every call, even when the value is unchanged.
        mamEnabled.set(isMAMEnabled)
        devicePolicyDataChangeHandler.notifyDevicePolicyFeatureFlagChanged(isMAMEnabled)
    }

    override fun isMAMEnabled() = mamEnabled.get()

    override fun isStorageBad(): Boolean {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.isStorageBad() ?: false
    }

    override fun hasPolicy(filter: PolicyFilter): Boolean {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.hasPolicy(filter) ?: false
    }

    /**
     * Yields -1 when there is no context yet or when no poll time has been stored.
     */
    override fun getScheduledPollTime(): Long =
        getMiscStore()?.getValue()?.get(KEY_DEVICE_POLICY_POLL_TIMESTAMP) ?: -1

    /**
     * The write runs asynchronously on IO, so an immediate read may still return the old value;
     * before initialize the call does nothing.
     */
    override fun setScheduledPollTime(newTimeInMillis: Long) {
        getMiscStore()?.let { miscStore ->
            coroutineScope.launch(dispatcherProvider.IO) {
                miscStore.getValue().put(KEY_DEVICE_POLICY_POLL_TIMESTAMP, newTimeInMillis)
            }
        }
    }

    /**
     * The second null check inside the lock stops two threads from both creating and caching the
     * preferences.
     */
    private fun getAppRestrictionsDataStore(): SharedPreferences? {
        return appRestrictionsStore ?: synchronized(this) {
            appRestrictionsStore ?: context?.getSharedPreferences(
                "com.atlassian.mobilekit.devicepolicy.devicePolicyConfigPrefs",
                Context.MODE_PRIVATE
            ).also { if (it != null) appRestrictionsStore = it }
        }
    }

    /**
     * initialize assigns experimentsClient and userContextProvider before the context, so
     * requireNotNull expects them to be set once a context exists here.
     */
    private fun getAtlassianPolicyDataStore(): AtlassianPolicyDataStore? {
        return atlassianPolicyDataStore ?: synchronized(this) {
            atlassianPolicyDataStore ?: context?.let {
                AtlassianPolicyDataStore(
                    context = it,
                    dispatcherProvider = dispatcherProvider,
                    storageStatusListener = storageStatusListener,
                    fileStoreFactory = DefaultFileStoreFactory(),
                    devicePolicyProvider = OrgSpecificDevicePolicyProviderImpl(
                        OrgSpecificPolicyFeatureGate(requireNotNull(experimentsClient)),
                        requireNotNull(userContextProvider),
                        devicePolicyDataChangeHandler,
                        dispatcherProvider
                    )
                )
            }?.also { atlassianPolicyDataStore = it }
        }
    }

    private fun getMiscStore(): DeferredInitializer<SharedPreferenceStore>? {
        return miscStore ?: synchronized(this) {
            miscStore ?: context?.let {
                DeferredInitializer(
                    context = dispatcherProvider.IO,
                    scope = coroutineScope,
                    init = MiscStoreInitializer(it)
                )
            }.also { miscStore = it }
        }
    }

    /**
     * All accounts are saved through one saveMAMPolicyMap call. A null store (no context) is
     * treated like a failed save and yields Error without any notification.
     */
    private suspend fun savePoliciesForEachAccount(
        config: AtlassianPolicyConfig
    ): DevicePolicyDataStorageResult {
        val result = getAtlassianPolicyDataStore()?.saveMAMPolicyMap(config)
        if (result is Result.Success) {
            devicePolicyDataChangeHandler.notifyDevicePolicyDataChange("atlassianMAMPolicies")
        } else {
            Sawyer.safe.d("DevicePolicyData", "policies save failed, unable to notify")
            return DevicePolicyDataStorageResult.Error
        }

        return DevicePolicyDataStorageResult.Success
    }

    /**
     * Returns 0 when there is no store or no non-default policy; hasStalePolicy relies on that
     * value to mean not stale.
     */
    private fun getOldestTimestampOfNonDefaultPolicy(): Long {
        val dataStore = getAtlassianPolicyDataStore()
        return dataStore?.getOldestTimestampOfNonDefaultPolicy() ?: 0L
    }
}
