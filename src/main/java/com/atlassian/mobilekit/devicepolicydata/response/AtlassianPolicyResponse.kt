package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The policies that apply to one account. A restriction holds when any of the policies asks for
 * it; a response without policies is the default policy.
 */
@Keep
@Parcelize
data class AtlassianPolicyResponse(
    val policies: List<MAMPolicyInfo> = emptyList(),
    val componentsOrder: List<String>? = null
) : Parcelable {
    val isDefault: Boolean
        get() = policies.isEmpty()

    val isLocalAuthRequired: Boolean
        get() = policies.any { it.policy?.appPasscodeRequired == true }

    val isCompromisedDeviceRestricted: Boolean
        get() = policies.any { it.policy?.compromisedDeviceRestricted == true }

    val isDeviceEncryptionRequired: Boolean
        get() = policies.any { it.policy?.deviceEncryptionRequired == true }

    val isAppTrustEnabled: Boolean
        get() = policies.any { it.policy?.appTrustEnabled == true }

    fun isScreenshotRestricted(): Boolean = policies.any { it.policy?.screenshotRestricted == true }

    fun isDataExportRestricted(): Boolean = policies.any { it.policy?.dataExportRestricted == true }

    /**
     * The strictest clipboard value of the policies, or null when none sets one.
     */
    fun getClipBoardRestriction(): Int? = policies.mapNotNull { it.policy?.clipboardRestriction }.maxOrNull()

    /**
     * The shortest timeout of the policies, or null when none sets one.
     */
    fun getLocalAuthTimeoutValue(): Long? = policies.mapNotNull { it.policy?.localAuthTimeout }.minOrNull()

    /**
     * The highest minimum OS version of the policies, or null when none sets one.
     */
    fun getMinOSRestriction(): Int? = policies.mapNotNull { it.policy?.minOSVersion }.maxOrNull()
}
