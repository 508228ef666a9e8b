package com.atlassian.mobilekit.devicepolicy

/**
 * The device policies in force: a restriction holds when the policy of any stored account asks
 * for it.
 */
interface DevicePolicyApi {
    val enforceLoginAccount: String?
    val enforceLocalAuth: Boolean

    /**
     * The shortest local auth timeout of the policies, 0 when none sets one.
     */
    val localAuthTimeout: Long
    val minOSRestriction: Int?
    val enforceScreenshotRestriction: Boolean
    val enforceClipboardRestriction: Boolean
    val enforceDataExportRestriction: Boolean
    val enforceCompromisedDeviceRestriction: Boolean
    val enforceDeviceEncryptionRestriction: Boolean
    val appTrustEnabled: Boolean
    val hasNonDefaultPolicy: Boolean
    val hasStalePolicy: Boolean
    val isMAMEnabled: Boolean
    val isStorageBad: Boolean

    fun shouldEngageAppTrust(accountId: String): Boolean
    fun buildReport(): Map<String, Any>?
    suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>>
    fun registerDevicePolicyChangeListener(listener: DevicePolicyChangeListener)
}
