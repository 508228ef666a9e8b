/*
 * Reads whether the new filters tab is on from an account-scoped feature flag client, with false
 * as the default.
 */
package com.atlassian.android.jira.core.features.filter.presentation

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class FiltersTabConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient
) {
    /**
     * Read only once, when the object is built, so a later flag change is not seen by this
     * instance.
     */
    val isNewFiltersTabEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(NEW_FILTERS_KEY, false)

    companion object {
        val NEW_FILTERS_KEY = BooleanKey(
            "android-new-filters-tab-enabled",
            "Enables favourite and recent filters on android"
        )
    }
}
