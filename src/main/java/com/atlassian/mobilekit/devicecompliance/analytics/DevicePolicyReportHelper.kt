/*
 * Turns device policy state into a report event paired with a flat attribute map for analytics.
 * There are two sources. The live DevicePolicyApi is reported as an OPERATIONAL event from the
 * library screen, and a fetched AtlassianPolicyResponse is reported as a UI event on the
 * verification screen. Both send their values through getPolicyAttributes, so the nine policy keys
 * are spelled the same way on both paths.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

object DevicePolicyReportHelper {
    /**
     * Returns null when buildReport returns null, and then no event is made. Policy attributes go
     * in first and the report map is put on top, so a report key that matches a policy key
     * replaces it.
     */
    fun getReportEvent(devicePolicyApi: DevicePolicyApi): Pair<DeviceComplianceEvent, Map<String, Any>>? = devicePolicyApi.buildReport()?.let {
        val mutableMap = mutableMapOf<String, Any>()
        mutableMap.putAll(
            getPolicyAttributes(
                devicePolicyApi.enforceScreenshotRestriction,
                devicePolicyApi.enforceClipboardRestriction,
                devicePolicyApi.enforceDataExportRestriction,
                devicePolicyApi.enforceLocalAuth,
                devicePolicyApi.localAuthTimeout,
                devicePolicyApi.enforceCompromisedDeviceRestriction,
                devicePolicyApi.enforceDeviceEncryptionRestriction,
                devicePolicyApi.minOSRestriction ?: -1,
                devicePolicyApi.appTrustEnabled
            )
        )
        mutableMap.putAll(it)
        GASDeviceComplianceEvents.getDeviceComplianceReportEvent(
            DeviceComplianceScreen.DEVICE_COMPLIANCE_LIB,
            DeviceComplianceEventType.OPERATIONAL
        ) to mutableMap
    }

    fun getReportEvent(remoteId: String, atlassianPolicyResponse: AtlassianPolicyResponse): Pair<DeviceComplianceEvent, Map<String, Any>> {
        // Empty policy
        if (atlassianPolicyResponse.policies.isEmpty()) {
            // With no policies, the event carries only the account id and no policy keys.
            return GASDeviceComplianceEvents.getDeviceComplianceReportEvent(
                DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
                DeviceComplianceEventType.UI
            ) to mapOf("accountId" to remoteId)
        }
        // The clipboard flag becomes true only when this value is exactly 2; null or any other
        // number gives false.
        val rawRestriction = atlassianPolicyResponse.getClipBoardRestriction()

        val mutableMap = mutableMapOf<String, Any>()
        mutableMap.putAll(
            getPolicyAttributes(
                atlassianPolicyResponse.isScreenshotRestricted(),
                rawRestriction != null && rawRestriction == 2,
                atlassianPolicyResponse.isDataExportRestricted(),
                atlassianPolicyResponse.isLocalAuthRequired,
                atlassianPolicyResponse.getLocalAuthTimeoutValue() ?: -1L,
                atlassianPolicyResponse.isCompromisedDeviceRestricted,
                atlassianPolicyResponse.isDeviceEncryptionRequired,
                atlassianPolicyResponse.getMinOSRestriction() ?: -1,
                atlassianPolicyResponse.isAppTrustEnabled
            )
        )
        // Because + binds tighter than infix to, the map sum is built first. None of the policy
        // keys is named accountId, so the account id is kept alongside them.
        return GASDeviceComplianceEvents.getDeviceComplianceReportEvent(
            DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            DeviceComplianceEventType.UI
        ) to mapOf("accountId" to remoteId) + mutableMap
    }

    /**
     * Puts the nine values under fixed keys. Callers pass -1 for a missing minimum OS, and the
     * response path also passes -1 for a missing timeout, so no value in the map is null.
     */
    private fun getPolicyAttributes(
        screenshotRestrictionEnforced: Boolean,
        clipboardRestrictionEnforced: Boolean,
        dataExportRestrictionEnforced: Boolean,
        localAuthEnforced: Boolean,
        localAuthTimeout: Long,
        enforceCompromisedDeviceRestriction: Boolean,
        deviceEncryptionRestrictionEnforced: Boolean,
        minOSRestrictionEnforced: Int,
        appTrustEnforced: Boolean
    ): Map<String, Any> {
        val mapFactory = mutableMapOf<String, Any>()
        mapFactory["enforceScreenshotRestriction"] = screenshotRestrictionEnforced
        mapFactory["enforceClipboardRestriction"] = clipboardRestrictionEnforced
        mapFactory["enforceDataExportRestriction"] = dataExportRestrictionEnforced
        mapFactory["enforceLocalAuth"] = localAuthEnforced
        mapFactory["localAuthTimeout"] = localAuthTimeout
        mapFactory["enforceCompromisedDeviceRestriction"] = enforceCompromisedDeviceRestriction
        mapFactory["enforceDeviceEncryptionRestriction"] = deviceEncryptionRestrictionEnforced
        mapFactory["minOSRestriction"] = minOSRestrictionEnforced
        mapFactory["appTrustEnabled"] = appTrustEnforced
        return mapFactory
    }
}
