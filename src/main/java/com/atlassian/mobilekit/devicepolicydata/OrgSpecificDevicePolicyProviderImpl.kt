/*
 * Decides which device policies apply to the signed-in user's organisation, based on the current
 * user context. Both public methods read that context's current value on each call. When the
 * feature gate is off, they act as if there were no org filtering: every policy is kept and no org
 * id is returned. Construction also starts a coroutine on the IO dispatcher that collects every
 * context change into a UserContextChangeCollector, which is given this instance.
 */
package com.atlassian.mobilekit.devicepolicydata

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeHandler
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContextProvider
import com.atlassian.mobilekit.module.user.WorkspaceContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OrgSpecificDevicePolicyProviderImpl(
    internal val orgSpecificPolicyFeatureGate: OrgSpecificPolicyFeatureGate,
    private val userContextProvider: UserContextProvider,
    internal val devicePolicyDataChangeHandler: DevicePolicyDataChangeHandler,
    private val dispatcherProvider: DispatcherProvider,
) : OrgSpecificDevicePolicyProvider {

    init {
        listenToUserContextChanges()
    }

    private fun listenToUserContextChanges() {
        CoroutineScope(dispatcherProvider.IO).launch {
            userContextProvider.currentContext.collect(UserContextChangeCollector(this@OrgSpecificDevicePolicyProviderImpl))
        }
    }

    override fun shouldIncludePolicyInFilter(policy: MAMPolicyInfo): Boolean {
        if (!orgSpecificPolicyFeatureGate.isEnabled()) return true

        // Each branch must be listed because the when is used as a value. An empty org id counts
        // as matching every policy.
        return when (val userContext = userContextProvider.currentContext.value) {
            None -> true
            is OrgContext -> policy.matches(userContext)
            is WorkspaceContext -> policy.matches(userContext)
        }
    }

    override fun getCurrentOrgId(): String? {
        if (!orgSpecificPolicyFeatureGate.isEnabled()) return null

        // Returns null both when the gate is off and when no user context is set, so callers
        // cannot tell those two cases apart.
        return when (val userContext = userContextProvider.currentContext.value) {
            None -> null
            is OrgContext -> userContext.orgId
            is WorkspaceContext -> userContext.orgId
        }
    }

    private fun MAMPolicyInfo.matches(orgContext: OrgContext): Boolean {
        return if (orgContext.orgId.isEmpty()) {
            true
        } else {
            // When the org id is non-empty and policyAssociation is empty, any returns false, so
            // the policy is filtered out.
            policyAssociation.any { it.contains(orgContext.orgId) }
        }
    }

    private fun  MAMPolicyInfo.matches(workspaceContext: WorkspaceContext): Boolean {
        return if (workspaceContext.orgId.isEmpty()) {
            true
        } else {
            policyAssociation.any { it.contains(workspaceContext.orgId) }
        }
    }
}
