/*
 * Names five picker contexts: assignee or reporter on view or create, or custom.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

enum class UserPickerMode {
    ASSIGNEE_VIEW_ISSUE,
    ASSIGNEE_CREATE_ISSUE,
    REPORTER_VIEW_ISSUE,
    REPORTER_CREATE_ISSUE,
    CUSTOM_USER
}
