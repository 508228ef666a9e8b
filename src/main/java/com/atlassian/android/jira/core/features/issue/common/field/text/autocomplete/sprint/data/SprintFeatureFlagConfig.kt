/*
 * Reads a boolean feature flag on the account-scoped client that decides whether the new sprint
 * picking experience is on.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

/**
 * The qualifier selects the account-scoped flag client.
 */
class SprintFeatureFlagConfig @Inject constructor(@ConfigClient(ConfigClient.Scope.Account) val featureFlagClient: FeatureFlagClient) {
    companion object {
        /**
         * Held in the companion so every instance checks the same flag key.
         */
        val SPRINT_NEW_EXPERIENCE = BooleanKey(
            identifier = "android-new-sprint-picker",
            description = "Kill switch for new sprint picking experience"
        )
    }

    /**
     * Returns false when the client has no value for the flag.
     */
    fun isNewSprintExperienceEnabled(): Boolean = featureFlagClient.getCurrentFlagValue(SPRINT_NEW_EXPERIENCE, false)
}
