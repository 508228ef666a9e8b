/*
 * Returns the REST issue's fields, dropping time tracking when a feature flag is on and the field
 * is present in the REST issue but absent from the aggregated one. With the flag on, an aggregated
 * issue lacking time tracking and a REST issue having it, the field is filtered out. If both have
 * it, it stays.
 */
package com.atlassian.android.jira.core.features.issue.common.usecase

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.hasFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import javax.inject.Inject

class CompositeIssueAllFieldsUseCase @Inject constructor(private val viewIssueFeatureFlagConfig: ViewIssueFeatureFlagConfig) {

    /**
     * filterNot on a Sequence is lazy, so the filtering only runs as the caller iterates.
     */
    fun execute(aggIssue: Issue, restIssue: Issue): Sequence<IssueField> {
        val mergedField = restIssue.allFields
        return if (viewIssueFeatureFlagConfig.hideTimeTrackingWhenThirdPartyIsInstalled &&
            !aggIssue.hasFieldType(KnownType.TimeTracking) && restIssue.hasFieldType(KnownType.TimeTracking)
        ) mergedField.filterNot { it.fieldType == KnownType.TimeTracking } else mergedField
    }
}
