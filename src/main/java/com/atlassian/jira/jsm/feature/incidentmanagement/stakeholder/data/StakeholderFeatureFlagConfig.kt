/*
 * Exposes two account-scoped boolean feature flags: one for the stakeholders field and one for
 * informing stakeholders. Each getter asks the client on every read and falls back to false when
 * the client has no value, so a changed flag shows on the next read.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class StakeholderFeatureFlagConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) private val featureFlagClient: FeatureFlagClient
) {

    val isStakeholderFieldEnabled: Boolean
        get() = featureFlagClient.getCurrentFlagValue(STAKEHOLDER_FIELD_CONFIG_KEY, false)

    val isInformStakeholderEnabled: Boolean
        get() = featureFlagClient.getCurrentFlagValue(INFORM_STAKEHOLDER_CONFIG_KEY, false)

    companion object {
        // Each key pairs the flag's name with a description, and the same key object serves every
        // read.
        val STAKEHOLDER_FIELD_CONFIG_KEY =
            BooleanKey("android-jsm-incident-stakeholder-field-enabled", "Enable the stakeholders field of incidents")
        val INFORM_STAKEHOLDER_CONFIG_KEY =
            BooleanKey("android-jsm-incident-inform-stakeholders-enabled", "Enable informing stakeholders of incidents")
    }
}
