/*
 * Converts a full issue model into a BacklogIssue by reading each field the backlog needs and
 * reshaping it into backlog types. The conversion is an extension function declared inside an
 * injectable class, so callers need the transformer in scope to call it on an issue. Optional
 * fields go through nullable lookups and chained safe calls, so a missing one yields null. Issue
 * type, project and status go through mandatory lookups instead.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import javax.inject.Inject

class BacklogIssueTransformer @Inject constructor() {

    /**
     * The estimation field id comes from the caller because it is not a fixed field; passing null
     * skips estimation entirely.
     */
    fun Issue.toBacklogIssue(estimationFiledId: String?): BacklogIssue {
        val id = id
        val key = key
        val summary = getNullableField(IssueFieldId.SUMMARY)?.getNullableContentAs(String::class.java)

        // Only the icon URL of the priority value is kept; a missing field or missing URL leaves
        // priority null.
        val priority = getNullableField(IssueFieldId.PRIORITY)?.getNullableContentAs(IssueFieldValue::class.java)
            ?.iconUrl
            ?.let(::BacklogPriority)

        val issueTypeField = getMandatoryFieldContent(IssueFieldType.KnownType.IssueType)
        val issueType = BacklogIssueType(
            id = issueTypeField.id,
            name = issueTypeField.name,
            isSubtask = issueTypeField.isSubtask,
            icon = issueTypeField.icon
        )
        val project = getMandatoryFieldContent(IssueFieldType.KnownType.Project)

        // The epic id is turned into a string, and its key, name and color key are copied as they
        // are.
        val epic = getNullableField(IssueFieldType.KnownType.Epic)
            ?.getNullableContentAs(Epic::class.java)
            ?.let { BacklogEpic(it.id.toString(), it.key, it.name, it.colorKey) }

        val statusField = getMandatoryFieldContent(IssueFieldType.KnownType.Status)
        // Stores the key of the status category, not the category object itself.
        val status = BacklogIssueStatus(
            id = statusField.id,
            name = statusField.name,
            category = statusField.category.key
        )

        val assignee = getNullableField(IssueFieldId.ASSIGNEE)?.getNullableContentAs(User::class.java)?.let {
            BacklogAssignee(
                name = it.name,
                accountId = it.accountId,
                profilePicture = it.profilePicture
            )
        }

        // Content that is a Number is widened to Double, e.g. an Int 3 becomes 3.0; any other
        // content, such as the string "3", gives null.
        val estimation = estimationFiledId?.let { fieldId ->
            getIssueField(fieldId)?.content?.let { (it as? Number)?.toDouble() }
        }

        // Labels are read as an untyped Set and only String elements are kept; a missing field
        // gives an empty set.
        val labels = getNullableField(IssueFieldId.LABELS)?.getNullableContentAs(Set::class.java)?.filterIsInstance<String>()?.toSet().orEmpty()

        return BacklogIssue(
            id,
            key,
            summary,
            priority,
            issueType,
            project,
            epic,
            status,
            assignee,
            estimation,
            labels
        )
    }

}
