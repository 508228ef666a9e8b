@file:JvmName("AppCustomFieldUtils")

package com.atlassian.android.jira.core.features.issue.common.field.common

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentField
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId

/**
 * Converts the field key of an [EditRequest] to the key the app's view models use for that field.
 * Description, summary and comment requests map to their app keys; any other key is returned as is.
 */
fun convertRequestKeyToAppKey(field: EditRequest): String {
    // Comment requests get a key built from the comment the request carries, so each comment maps
    // to its own app key instead of one shared key.
    return when (IssueFieldId.from(field.fieldKey)) {
        IssueFieldId.DESCRIPTION -> "com.atlassian.android.jira.core.base:description"
        IssueFieldId.SUMMARY -> "com.atlassian.android.jira.core.base:subheader"
        IssueFieldId.COMMENT -> CommentField.createKey(field.getRequestAs<CommentField>().comment)
        else -> field.fieldKey
    }
}
