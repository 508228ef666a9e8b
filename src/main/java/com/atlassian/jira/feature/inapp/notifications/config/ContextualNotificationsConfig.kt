/*
 * Reads the contextual-notification switches from the account-scoped feature flag client on every
 * property read, so a flag change shows on the next read; false is passed as the fallback value
 * when the client gives none.
 */
package com.atlassian.jira.feature.inapp.notifications.config

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class ContextualNotificationsConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) private val featureFlagClient: FeatureFlagClient
) {

    /**
     * Whether the issues of a filter show their count of unread notifications.
     */
    val isFiltersIssueUpdatesEnabled: Boolean
        get() = featureFlagClient.getCurrentFlagValue(FILTERS_ISSUE_UPDATES_KEY, false)

    companion object {
        // Key and description of the filters flag; changing the key string makes the getter read a
        // different flag.
        val FILTERS_ISSUE_UPDATES_KEY =
            BooleanKey("android-contextual-notifications-filters-issue-updates", "Show issue updates in filters")
    }
}
