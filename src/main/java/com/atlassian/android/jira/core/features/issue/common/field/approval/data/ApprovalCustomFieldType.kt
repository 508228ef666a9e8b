/*
 * The kinds of approval custom field: one user, several users or groups.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

enum class ApprovalCustomFieldType {
    SINGLE_USER,
    MULTI_USER,
    MULTI_GROUP
}
