package com.atlassian.mobilekit.devicepolicydata

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

/**
 * While on, policies are filtered by the org of the current user.
 */
class OrgSpecificPolicyFeatureGate(private val experimentsClient: ExperimentsClient) {
    fun isEnabled(): Boolean = experimentsClient.checkFeatureGate(KEY)

    private companion object {
        val KEY = ExperimentKey(
            identifier = "mobilekit_devicepolicy_org_specific_policies",
            description = "Apply device policies of the current user's org only"
        )
    }
}
