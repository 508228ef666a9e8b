/*
 * Contract for stored device policy data: setup, restriction queries that return one value per
 * account, saving of device-management restrictions and fetched policies, listener registration,
 * the MAM switch, storage health and the poll time. Restriction getters return maps, so an account
 * without a value is simply absent.
 */
package com.atlassian.mobilekit.devicepolicydata

import android.content.Context
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.user.UserContextProvider

/**
 * Stored device policies: the app restrictions given by the device management and the policies
 * fetched for each account. The restriction maps are keyed by account id.
 */
interface DevicePolicyDataApi {
    /**
     * Takes the application context, the experiments client and the user context provider that the
     * implementation works from.
     */
    fun initialize(
        applicationContext: Context,
        experimentsClient: ExperimentsClient,
        userContextProvider: UserContextProvider
    )

    fun getEnforceLoginAccount(): String?
    fun getDataExportRestriction(): Map<String, Boolean>
    fun getClipboardRestriction(): Map<String, Int>
    fun getLocalAuthRestriction(): Map<String, Boolean>
    fun getScreenShotRestriction(): Map<String, Boolean>
    fun hasStalePolicy(): Boolean
    fun getMinOSRestriction(): Map<String, Int>
    fun getCompromisedDeviceRestriction(): Map<String, Boolean>
    fun getDeviceEncryptionRestriction(): Map<String, Boolean>
    fun getAppTrustRestriction(): Map<String, Boolean>
    fun getLocalAuthTimeout(): Map<String, Long>
    fun saveAppRestrictionsConfigData(devicePolicyConfig: DevicePolicyConfig)
    fun getOldestPolicyTimestamp(): Long
    /**
     * Suspends, unlike the other save, and reports its outcome as a DevicePolicyDataStorageResult.
     */
    suspend fun saveAtlassianPoliciesData(atlassianPolicyConfig: AtlassianPolicyConfig): DevicePolicyDataStorageResult
    /**
     * Nullable, so an unavailable answer can be told apart from an empty set of accounts.
     */
    fun getAtlassianPolicyAccountIds(): Set<String>?
    fun getSavedMAMPolicyMap(): Map<String, AtlassianPolicyEntry>?
    fun buildReport(): Map<String, Any>?
    fun setAccountsInfoProvider(accountsInfoProvider: AccountsInfoProvider)
    suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>>
    /**
     * Three separate registrations: listeners for fetched policy changes, for other policy data
     * changes, and for feature flag changes.
     */
    fun addAtlassianPolicyChangeListener(dataChangeListener: DevicePolicyDataChangeListener)
    fun addPolicyDataChangeListener(dataChangeListener: DevicePolicyDataChangeListener)
    fun addPolicyFeatureFlagChangeListener(featureFlagChangeListener: DevicePolicyFeatureFlagChangeListener)
    fun setMAMEnabled(isMAMEnabled: Boolean)
    fun isMAMEnabled(): Boolean
    fun isStorageBad(): Boolean
    fun hasPolicy(filter: PolicyFilter): Boolean
    /**
     * The poll time is in milliseconds and is read and written as a pair.
     */
    fun getScheduledPollTime(): Long
    fun setScheduledPollTime(newTimeInMillis: Long)
}
