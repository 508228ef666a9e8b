/*
 * Media usage context for viewing an issue, identified by the issue alone.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.media

import com.atlassian.android.jira.core.features.issue.IdOrKey

class ViewIssueUsageType(val issueOrKey: IdOrKey.IssueIdOrKey) : JiraMediaServicesUsageType()
