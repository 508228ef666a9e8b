/*
 * Keeps the stored map of MAM policies, keyed by account remote id, in step with the server and
 * the current accounts. Three paths write that map, each in an io coroutine under the one mutex.
 * fetchAtlassianPolicies saves a full fetch, savePolicy upserts one account, and syncStorage drops
 * accounts that are gone. fetchPolicy is the only suspend path and writes nothing, while the other
 * paths report through callbacks.
 */
package com.atlassian.mobilekit.devicepolicycore.repository

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.ErrorType
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.restkit.HeadersProviderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AtlassianPolicyRepository(
    private val dataSource: AtlassianPolicyDataSource,
    private val devicePolicyDataApi: DevicePolicyDataApi,
    private val clock: Clock,
    private val coreAnalytics: DevicePolicyCoreAnalytics,
    private val dispatcherProvider: DispatcherProvider,
    private val buildConfigInfo: BuildConfigInfo
) {

    /**
     * Serialises every read-modify-write of the stored policy map (sync, single save, fetch
     * results). Without it, two writers could read the same map and one write would drop the
     * other's entries.
     */
    private val mutex = Mutex()

    /**
     * Forwards to fetchAtlassianPolicies. It returns at once and reports only through the
     * callback, which may be null.
     */
    fun updateAtlassianPolicies(
        context: DevicePolicyCoreUseCaseContext?,
        callback: ((DevicePolicyUpdateResult) -> Unit)?
    ) {
        fetchAtlassianPolicies(context, callback)
    }

    /**
     * Fetches with caller-supplied headers and environment and returns the result directly,
     * without touching storage or the mutex.
     */
    suspend fun fetchPolicy(
        headers: Map<String, String>,
        idpEnvironment: DevicePolicyEnvironment,
        devicePolicyCoreUseCaseContext: DevicePolicyCoreUseCaseContext?
    ): AtlassianPolicyResult {
        val headersProvider = HeadersProviderFactory.create(headers)
        return dataSource.fetchAtlassianPolicies(
            headersProvider,
            idpEnvironment,
            devicePolicyCoreUseCaseContext
        )
    }

    /**
     * Hands the account source to the data source and, in the same call, prunes stored policies
     * for accounts it no longer lists.
     */
    internal fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        dataSource.setAccountDataProvider(accountDataProvider)
        syncStorage(accountDataProvider)
    }

    /**
     * Returns at once. The pruning runs in a coroutine holding the mutex, so its read and write of
     * the map cannot interleave with a fetch or a single save.
     */
    internal fun syncStorage(accountDataProvider: AccountDataProvider) {
        CoroutineScope(dispatcherProvider.io).launch {
            mutex.withLock {
                val storedMAMPolicies = devicePolicyDataApi.getSavedMAMPolicyMap()
                // A null or empty stored map has nothing to prune, so no account lookup or write
                // happens.
                if (!storedMAMPolicies.isNullOrEmpty()) {
                    val validAccountsIds =
                        accountDataProvider.getAccountData().map { it.remoteId }.toSet()
                    val currentPolicies =
                        mutableMapOf<String, AtlassianPolicyEntry>()
                    var removed = false
                    storedMAMPolicies.entries.forEach {
                        if (validAccountsIds.contains(it.key)) {
                            currentPolicies[it.key] = it.value
                        } else {
                            removed = true
                        }
                    }
                    if (removed) {
                        devicePolicyDataApi.saveAtlassianPoliciesData(
                            AtlassianPolicyConfig(currentPolicies)
                        )
                    }
                }
            }
        }
    }

    /**
     * Upserts one account's entry, stamped with the clock's current time. onSaveResult runs on the
     * io coroutine while the mutex is still held, so a slow callback delays the other writers.
     */
    internal fun savePolicy(
        idpAccountId: String,
        env: DevicePolicyEnvironment,
        policyResponse: AtlassianPolicyResponse,
        onSaveResult: (DevicePolicyDataStorageResult) -> Unit
    ) {
        CoroutineScope(dispatcherProvider.io).launch {
            mutex.withLock {
                // Reading the stored map and saving the merged one inside the same lock keeps a
                // parallel fetch from overwriting this entry with an older map.
                val updatedPoliciesMap = updatePolicyForSingleAccount(
                    idpAccountId,
                    env,
                    policyResponse
                )
                val saveResult =
                    devicePolicyDataApi.saveAtlassianPoliciesData(AtlassianPolicyConfig(updatedPoliciesMap))
                onSaveResult(saveResult)
            }
        }
    }

    internal fun fetchAtlassianPolicies(
        devicePolicyCoreUseCaseContext: DevicePolicyCoreUseCaseContext? = null,
        callback: ((DevicePolicyUpdateResult) -> Unit)? = null
    ) {
        // With MAM off, the method returns before any coroutine starts: the callback gets
        // MAMDisabled synchronously on the caller's thread, and nothing is fetched or saved.
        if (!devicePolicyDataApi.isMAMEnabled()) {
            callback?.invoke(DevicePolicyUpdateResult.MAMDisabled)
            return
        }

        CoroutineScope(dispatcherProvider.io).launch {
            // The network fetch happens before the mutex is taken, so a slow fetch does not block
            // syncStorage or savePolicy. The lock covers only the merge and the save.
            val atlassianPolicyResult = dataSource.fetchAtlassianPolicies(devicePolicyCoreUseCaseContext)
            mutex.withLock {
                val (isAllPoliciesFetchSucceeded, updatedPolicyConfig) = getUpdatedPolicyMapWithStatus(
                    atlassianPolicyResult
                )
                Sawyer.safe.d(TAG, "Policies fetch complete")

                // If storage is reported bad and a PROD fetch lacked a response, the method
                // returns BAD_STORAGE_ERROR without saving. Bad storage with every PROD fetch
                // succeeding still saves.
                if (devicePolicyDataApi.isStorageBad() && !isAllPoliciesFetchSucceeded) {
                    callback?.invoke(DevicePolicyUpdateResult.Error(ErrorType.BAD_STORAGE_ERROR))
                    return@withLock
                }

                val outputResult =
                    devicePolicyDataApi.saveAtlassianPoliciesData(
                        AtlassianPolicyConfig(
                            updatedPolicyConfig
                        )
                    )
                // A storage error is tracked and logged, but the callback below still runs.
                if (outputResult == DevicePolicyDataStorageResult.Error) {
                    coreAnalytics.trackPlatformEvent(GASDevicePolicyCoreEvents.storePoliciesErrorEvent)
                    Sawyer.safe.recordBreadcrumb(
                        "Storage error when saving MAM policy",
                        emptyMap()
                    )
                }
                when {
                    // A failed PROD fetch reports POLICY_NETWORK_ERROR even if the save also
                    // failed. Any save result other than Success, not only Error, gives
                    // STORAGE_SAVE_ERROR.
                    !isAllPoliciesFetchSucceeded ->
                        callback?.invoke(DevicePolicyUpdateResult.Error(ErrorType.POLICY_NETWORK_ERROR))
                    outputResult != DevicePolicyDataStorageResult.Success ->
                        callback?.invoke(DevicePolicyUpdateResult.Error(ErrorType.STORAGE_SAVE_ERROR))
                    else -> callback?.invoke(DevicePolicyUpdateResult.Success)
                }
            }
        }
    }

    /**
     * Returns a pair: whether every PROD fetch succeeded, and the merged map. Entries with a
     * response replace stored ones. An entry without one keeps the stored entry for that key, or
     * is dropped if none is stored.
     */
    private fun getUpdatedPolicyMapWithStatus(policyModelMap: Map<String, AtlassianPolicyEntry>): Pair<Boolean, Map<String, AtlassianPolicyEntry>> {
        val updatedMap = mutableMapOf<String, AtlassianPolicyEntry>()
        var isAllPoliciesFetchSucceeded = true
        val storedPoliciesMap =
            devicePolicyDataApi.getSavedMAMPolicyMap()

        // Only keys present in the fetch result survive, so a stored account missing from it is
        // dropped on save. Example: stored {a, b} and fetch {a: no response in PROD, c: response}
        // yield (false, {a: stored a, c: new c}).
        policyModelMap.entries.forEach { entry ->
            if (entry.value.atlassianPolicyResponse == null) {
                // A missing response outside PROD does not mark the fetch as failed, though the
                // stored fallback still applies.
                if (entry.value.env == DevicePolicyEnvironment.PROD) {
                    isAllPoliciesFetchSucceeded = false
                }
                storedPoliciesMap?.get(entry.key)?.let { updatedMap[entry.key] = it }
            } else {
                updatedMap[entry.key] = entry.value
            }
        }
        return Pair(isAllPoliciesFetchSucceeded, updatedMap)
    }

    /**
     * Copies the stored map, or starts a new one when nothing is stored, and puts the new entry
     * under idpAccountId, replacing any earlier entry for that account.
     */
    private fun updatePolicyForSingleAccount(
        idpAccountId: String, env: DevicePolicyEnvironment, policyResponse: AtlassianPolicyResponse
    ): Map<String, AtlassianPolicyEntry> {
        val storedPoliciesMap =
            devicePolicyDataApi.getSavedMAMPolicyMap()

        val atlassianPolicyEntry =
            AtlassianPolicyEntry(policyResponse, env, clock.getCurrentTimeInMillis())

        return if (storedPoliciesMap != null) {
            val updatedPoliciesMap =
                storedPoliciesMap.toMutableMap()
            updatedPoliciesMap[idpAccountId] = atlassianPolicyEntry
            updatedPoliciesMap
        } else {
            mutableMapOf(idpAccountId to atlassianPolicyEntry)
        }
    }

    companion object {
        private const val TAG = "AtlassianPolicyRepository"
    }
}
