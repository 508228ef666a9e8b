/*
 * Names four development-info categories; their declaration order sets each constant's ordinal.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

enum class DevInfoTab {
    BRANCHES, COMMITS, PULL_REQUESTS, BUILDS
}
