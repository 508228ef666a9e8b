/*
 * Turns five gates of the issue screen into booleans for callers: two are exposed as functions and
 * three as properties, and each one passes a key from the companion object to the injected
 * experiments client. The class keeps no state besides that client, so every result depends only
 * on what the client reports at the moment of the call.
 */
package com.atlassian.android.jira.core.features.issue

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKeyType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

/**
 * The gates of the view issue screen and its fields. Each is read from the experiments client on
 * every access.
 */
class ViewIssueFeatureFlagConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient
) {

    /**
     * The function form gives the same kind of answer as the property getters below and works the
     * same way.
     */
    fun isHierarchyBreadcrumbsEnabled(): Boolean = experimentsClient.isFeatureFlagEnabled(HIERARCHY_BREADCRUMBS)

    fun isAggEditMetaFetchEnabled(): Boolean = experimentsClient.isFeatureFlagEnabled(AGG_EDIT_META_FETCH)

    /**
     * This is a computed getter, not a stored field, so reading it asks the client again each
     * time, just as the functions above do.
     */
    val hideTimeTrackingWhenThirdPartyIsInstalled: Boolean
        get() = experimentsClient.isFeatureFlagEnabled(HIDE_TIME_TRACKING_WITH_THIRD_PARTY)

    val openSearchOn500ChildIssues: Boolean
        get() = experimentsClient.isFeatureFlagEnabled(OPEN_SEARCH_ON_500_CHILD_ISSUES)

    val useGiraForPermissionsRequestEnabled: Boolean
        get() = experimentsClient.isFeatureFlagEnabled(GIRA_PERMISSIONS_REQUEST)

    /**
     * The keys live in the companion object so other code can refer to the same gate without an
     * instance. Each key is typed as a GATE, which matches the isFeatureFlagEnabled checks above.
     */
    companion object {
        val HIERARCHY_BREADCRUMBS = ExperimentKey(
            key = "jira-android-view-issue-hierarchy-breadcrumbs",
            description = "Shows the project and parent breadcrumbs above the issue summary",
            type = ExperimentKeyType.GATE
        )
        val AGG_EDIT_META_FETCH = ExperimentKey(
            key = "jira-android-view-issue-agg-edit-meta",
            description = "Fetches the issue's edit meta through the aggregated API",
            type = ExperimentKeyType.GATE
        )
        val HIDE_TIME_TRACKING_WITH_THIRD_PARTY = ExperimentKey(
            key = "jira-android-hide-time-tracking-third-party",
            description = "Hides time tracking when a third-party time tracking provider is installed",
            type = ExperimentKeyType.GATE
        )
        val OPEN_SEARCH_ON_500_CHILD_ISSUES = ExperimentKey(
            key = "jira-android-child-issues-open-search",
            description = "Offers a search of the child issues when there are too many to list",
            type = ExperimentKeyType.GATE
        )
        val GIRA_PERMISSIONS_REQUEST = ExperimentKey(
            key = "jira-android-gira-permissions-request",
            description = "Fetches the issue's permissions through GraphQL",
            type = ExperimentKeyType.GATE
        )
    }
}
