/*
 * Holds each account's fetched policy entry, saved as one JSON string in a file store and cached
 * in the volatile policies field. Every reader goes through loadPolicies, which reads the store
 * once and keeps the map, while saveMAMPolicyMap replaces the cache before writing. The
 * restriction getters pass each response through filtered, which drops the policies the org
 * provider rejects, and then collect one value per account. Each read or write outcome sets a
 * shared bad-storage flag, and the listener hears only when it flips.
 */
package com.atlassian.mobilekit.devicepolicydata

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

/**
 * Keeps the policies fetched for each account in a file store, and answers the restriction
 * queries from a copy in memory. Only the policies that the org filter lets through count.
 * A store that cannot be read or written is reported as bad.
 */
internal class AtlassianPolicyDataStore(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val storageStatusListener: StorageStatusListener,
    private val fileStoreFactory: FileStoreFactory,
    private val devicePolicyProvider: OrgSpecificDevicePolicyProvider
) {
    private val gson = Gson()

    /**
     * Volatile so that a status set on the IO dispatcher is seen by isStorageBad on any other
     * thread.
     */
    @Volatile
    private var storageBad = false

    /**
     * Null means not loaded yet or the last read failed; an empty map means the store held no
     * saved policies.
     */
    @Volatile
    private var policies: Map<String, AtlassianPolicyEntry>? = null

    /**
     * Created on first use; if creating it throws, the lazy value stays null for the life of this
     * object, so every later load and save fails.
     */
    private val fileStore: FileStore? by lazy {
        try {
            fileStoreFactory.createFileStore(
                context, STORE_NAME, STORE_NAMESPACE,
                MemoryCacheType.None, DiskCacheType.Persistent(Storage.INTERNAL)
            )
        } catch (e: Exception) {
            Sawyer.safe.e(TAG, e, "Unable to open the policy store")
            setStorageBad(true)
            null
        }
    }

    fun getMAMPolicyMap(): Map<String, AtlassianPolicyEntry>? = loadPolicies()

    fun getAccountIds(): Set<String>? = loadPolicies()?.keys

    suspend fun saveMAMPolicyMap(config: AtlassianPolicyConfig): Result<Unit> = withContext(dispatcherProvider.IO) {
        // The policies are in force for this process even when they cannot be written.
        policies = config.mamPolicyMap
        // On success the flag is cleared, so a good write also ends a bad state left by an earlier
        // failed read.
        try {
            val store = fileStore ?: throw IllegalStateException("No policy store")
            store.put(KEY_POLICIES, gson.toJson(config.mamPolicyMap))
            setStorageBad(false)
            Result.Success(Unit)
        } catch (e: Exception) {
            Sawyer.safe.e(TAG, e, "Unable to save the policies")
            setStorageBad(true)
            Result.Error(e)
        }
    }

    fun isStorageBad(): Boolean {
        // Loads first, so that a store never read before reports its real state and not just the
        // initial false.
        loadPolicies()
        return storageBad
    }

    fun hasPolicy(filter: PolicyFilter): Boolean {
        val entries = loadPolicies()?.values ?: return false
        // With nothing loaded both filters answer false; NULL_POLICY looks for an entry with no
        // response, NON_DEFAULT_POLICY for a response that keeps a policy after filtering.
        return when (filter) {
            PolicyFilter.NULL_POLICY -> entries.any { it.atlassianPolicyResponse == null }
            PolicyFilter.NON_DEFAULT_POLICY -> entries.any { it.filtered()?.isDefault == false }
        }
    }

    /**
     * The earliest update time over all entries, or 0 when nothing is loaded or the map is empty;
     * entries at 500 and 200 give 200.
     */
    fun getOldestPolicyTimestamp(): Long =
        loadPolicies()?.values?.minOfOrNull { it.lastUpdatedPolicyTimestamp } ?: 0L

    /**
     * Only entries that keep a policy after filtering take part, so an account whose policies are
     * all filtered out does not pull the time back.
     */
    fun getOldestTimestampOfNonDefaultPolicy(): Long =
        loadPolicies()?.values
            ?.filter { it.filtered()?.isDefault == false }
            ?.minOfOrNull { it.lastUpdatedPolicyTimestamp } ?: 0L

    fun getDataExportRestriction(): Map<String, Boolean> = restrictions { it.isDataExportRestricted() }

    fun getClipboardRestriction(): Map<String, Int> = restrictions { it.getClipBoardRestriction() }

    fun getLocalAuthRestriction(): Map<String, Boolean> = restrictions { it.isLocalAuthRequired }

    fun getScreenshotRestriction(): Map<String, Boolean> = restrictions { it.isScreenshotRestricted() }

    fun getMinOSRestriction(): Map<String, Int> = restrictions { it.getMinOSRestriction() }

    fun getCompromisedRestriction(): Map<String, Boolean> = restrictions { it.isCompromisedDeviceRestricted }

    fun getDeviceEncryptionRestriction(): Map<String, Boolean> = restrictions { it.isDeviceEncryptionRequired }

    fun getAppTrustRestriction(): Map<String, Boolean> = restrictions { it.isAppTrustEnabled }

    fun getLocalAuthTimeout(): Map<String, Long> = restrictions { it.getLocalAuthTimeoutValue() }

    /**
     * The restrictions of each account, as sent with the policy report.
     */
    fun buildReport(): Map<String, Any> =
        restrictions { response ->
            mapOf(
                "orgId" to devicePolicyProvider.getCurrentOrgId(),
                "screenshotRestricted" to response.isScreenshotRestricted(),
                "clipboardRestriction" to response.getClipBoardRestriction(),
                "dataExportRestricted" to response.isDataExportRestricted(),
                "localAuthRequired" to response.isLocalAuthRequired,
                "localAuthTimeout" to response.getLocalAuthTimeoutValue(),
                "compromisedDeviceRestricted" to response.isCompromisedDeviceRestricted,
                "deviceEncryptionRequired" to response.isDeviceEncryptionRequired,
                "minOSVersion" to response.getMinOSRestriction(),
                "appTrustEnabled" to response.isAppTrustEnabled
            )
        }

    /**
     * Maps account id to value, leaving out accounts with no response or for which value gives
     * null; clipboard values 1 and 3 in one account give 3 through the max.
     */
    private fun <T : Any> restrictions(value: (AtlassianPolicyResponse) -> T?): Map<String, T> {
        val result = mutableMapOf<String, T>()
        loadPolicies()?.forEach { (accountId, entry) ->
            entry.filtered()?.let(value)?.let { result[accountId] = it }
        }
        return result
    }

    /**
     * A copy of the response holding only the policies the provider accepts, so the stored entry
     * is untouched; when every policy is rejected the copy counts as default.
     */
    private fun AtlassianPolicyEntry.filtered(): AtlassianPolicyResponse? =
        atlassianPolicyResponse?.let { response ->
            response.copy(policies = response.policies.filter { devicePolicyProvider.shouldIncludePolicyInFilter(it) })
        }

    /**
     * The unlocked check serves the cached map, and the second check under the lock keeps two
     * threads from both reading the store.
     */
    private fun loadPolicies(): Map<String, AtlassianPolicyEntry>? {
        policies?.let { return it }
        synchronized(this) {
            policies?.let { return it }
            val store = fileStore ?: return null
            return try {
                val json: String? = store.get(KEY_POLICIES)
                val loaded: Map<String, AtlassianPolicyEntry> =
                    json?.let { gson.fromJson(it, POLICY_MAP_TYPE) } ?: emptyMap()
                policies = loaded
                setStorageBad(false)
                loaded
            } catch (e: Exception) {
                Sawyer.safe.e(TAG, e, "Unable to read the policies")
                setStorageBad(true)
                null
            }
        }
    }

    /**
     * The listener is told only when the flag actually changes, not on every success or failure.
     */
    private fun setStorageBad(bad: Boolean) {
        if (storageBad != bad) {
            storageBad = bad
            storageStatusListener.onStorageStatusChanged()
        }
    }

    private companion object {
        const val TAG = "AtlassianPolicyDataStore"
        const val STORE_NAME = "atlassian-policies"
        const val STORE_NAMESPACE = "devicepolicy"
        val KEY_POLICIES = Key("atlassianMAMPolicies", String::class)
        val POLICY_MAP_TYPE = object : TypeToken<Map<String, AtlassianPolicyEntry>>() {}.type
    }
}
