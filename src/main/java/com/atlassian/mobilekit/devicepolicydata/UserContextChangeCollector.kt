package com.atlassian.mobilekit.devicepolicydata

import com.atlassian.mobilekit.module.user.UserContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * A new user context changes which policies apply, so listeners are told the policies changed
 * while the org-specific gate is on.
 */
internal class UserContextChangeCollector(
    private val provider: OrgSpecificDevicePolicyProviderImpl
) : FlowCollector<UserContext> {
    override suspend fun emit(value: UserContext) {
        if (provider.orgSpecificPolicyFeatureGate.isEnabled()) {
            provider.devicePolicyDataChangeHandler.notifyDevicePolicyDataChange("atlassianMAMPolicies")
        }
    }
}
