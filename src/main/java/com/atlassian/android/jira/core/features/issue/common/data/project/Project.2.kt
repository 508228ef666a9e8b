package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.jira.feature.project.JiraProjectType

/**
 * Only isSimplified decides this: true maps to team-managed, false to company-managed.
 */
val Project.jiraProjectType: JiraProjectType
    get() = if (isSimplified) {
        JiraProjectType.TEAM_MANAGED
    } else {
        JiraProjectType.COMPANY_MANAGED
    }
