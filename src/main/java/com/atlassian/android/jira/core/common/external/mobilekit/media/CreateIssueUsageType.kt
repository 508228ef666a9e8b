/*
 * Media usage context for creating an issue, identified by its project alone.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.media

import com.atlassian.android.jira.core.features.issue.IdOrKey

class CreateIssueUsageType(val projectIdOrKey: IdOrKey.ProjectIdOrKey) : JiraMediaServicesUsageType()
