package com.atlassian.jira.feature.project

/**
 * How a project is run: by its own team (its settings kept in the project) or by the site's
 * administrators (shared schemes).
 */
enum class JiraProjectType {
    TEAM_MANAGED,
    COMPANY_MANAGED
}
