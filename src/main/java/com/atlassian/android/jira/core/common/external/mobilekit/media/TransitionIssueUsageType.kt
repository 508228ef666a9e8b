/*
 * Media usage context for transitioning an issue, which carries both the issue identifier and the
 * project identifier.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.media

import com.atlassian.android.jira.core.features.issue.IdOrKey

class TransitionIssueUsageType(
    val issueOrKey: IdOrKey.IssueIdOrKey,
    val projectIdOrKey: IdOrKey.ProjectIdOrKey
) : JiraMediaServicesUsageType()
