/*
 * Reduces the per-account policy maps kept by DevicePolicyData to single app-wide answers. Almost
 * every restriction is gated on isMAMEnabled, which is read on each access, so turning MAM off
 * relaxes those restrictions immediately. enforceLoginAccount, hasNonDefaultPolicy, buildReport
 * and the org mapping pass through without that gate. Boolean maps go through anyOf, so a
 * restriction held by one account is enough to apply it to the whole app.
 */
package com.atlassian.mobilekit.devicepolicy

import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.PolicyFilter
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyFeatureFlagChangeListener

/**
 * Reads the policies kept by [DevicePolicyData]; with MAM off, no restriction is enforced.
 */
object DevicePolicy : DevicePolicyApi {

    private val data: DevicePolicyDataApi
        get() = DevicePolicyData

    /**
     * A clipboard restriction of this value blocks copying out of the app.
     */
    private const val CLIPBOARD_RESTRICTED = 2

    override val enforceLoginAccount: String?
        get() = data.getEnforceLoginAccount()

    override val enforceLocalAuth: Boolean
        get() = anyOf(data.getLocalAuthRestriction())

    /**
     * The shortest positive timeout wins. For example, timeouts {a: 300, b: 60, c: 0} give 60;
     * zero and negative entries are ignored, and if none remain the result is 0.
     */
    override val localAuthTimeout: Long
        get() = if (isMAMEnabled) data.getLocalAuthTimeout().values.filter { it > 0 }.minOrNull() ?: 0L else 0L

    /**
     * The highest minimum OS across accounts applies. The result is null when MAM is off or the
     * map is empty.
     */
    override val minOSRestriction: Int?
        get() = if (isMAMEnabled) data.getMinOSRestriction().values.maxOrNull() else null

    override val enforceScreenshotRestriction: Boolean
        get() = anyOf(data.getScreenShotRestriction())

    /**
     * Clipboard values are integers, not booleans; only an entry equal to 2 counts as restricted.
     */
    override val enforceClipboardRestriction: Boolean
        get() = isMAMEnabled && data.getClipboardRestriction().values.any { it == CLIPBOARD_RESTRICTED }

    override val enforceDataExportRestriction: Boolean
        get() = anyOf(data.getDataExportRestriction())

    override val enforceCompromisedDeviceRestriction: Boolean
        get() = anyOf(data.getCompromisedDeviceRestriction())

    override val enforceDeviceEncryptionRestriction: Boolean
        get() = anyOf(data.getDeviceEncryptionRestriction())

    override val appTrustEnabled: Boolean
        get() = anyOf(data.getAppTrustRestriction())

    override val hasNonDefaultPolicy: Boolean
        get() = data.hasPolicy(PolicyFilter.NON_DEFAULT_POLICY)

    override val hasStalePolicy: Boolean
        get() = isMAMEnabled && data.hasStalePolicy()

    override val isMAMEnabled: Boolean
        get() = data.isMAMEnabled()

    override val isStorageBad: Boolean
        get() = isMAMEnabled && data.isStorageBad()

    /**
     * Checks a single account: true only if that account's entry is exactly true; a missing
     * account gives false.
     */
    override fun shouldEngageAppTrust(accountId: String): Boolean =
        isMAMEnabled && data.getAppTrustRestriction()[accountId] == true

    override fun buildReport(): Map<String, Any>? = data.buildReport()

    override suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>> = data.getAccountsMappedToOrgIds()

    /**
     * Each registration adds two new wrappers to the data layer, and both data changes and
     * feature-flag changes reach the same callback without their key or flag value.
     */
    override fun registerDevicePolicyChangeListener(listener: DevicePolicyChangeListener) {
        data.addPolicyDataChangeListener(object : DevicePolicyDataChangeListener {
            override fun onDataChanged(key: String) = listener.onDevicePolicyChanged()
        })
        data.addPolicyFeatureFlagChangeListener(object : DevicePolicyFeatureFlagChangeListener {
            override fun onFeatureFlagChanged(enabled: Boolean) = listener.onDevicePolicyChanged()
        })
    }

    /**
     * Returns false for an empty map or with MAM off, whatever the entries hold.
     */
    private fun anyOf(restriction: Map<String, Boolean>): Boolean = isMAMEnabled && restriction.values.any { it }
}
