/*
 * Lists the seven values a Build's state field can take.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

enum class BuildState {
    SUCCESS,
    FAIL,
    IN_PROGRESS,
    ROLLED_BACK,
    PENDING,
    CANCELLED,
    UNKNOWN
}
