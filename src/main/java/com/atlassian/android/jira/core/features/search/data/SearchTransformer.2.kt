package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment
import com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory

/**
 * Throws IllegalArgumentException when the status category, its fragment or its key is null. A
 * missing name or description becomes an empty string.
 */
fun JiraStatusFragment.toStatus(): Status =
    Status(
        id = statusId,
        name = name ?: "",
        description = description ?: "",
        statusCategory = statusCategory
            .let { requireNotNull(it?.jiraStatusCategoryFragment) }
            .let { fragment ->
                with(fragment) {
                    StatusCategory(
                        id = requireNotNull(key),
                        colorName = colorName?.name,
                        name = name
                    )
                }
            }

    )

/**
 * Throws when issueTypeId is null, and toLong throws on a non-numeric id. Only a hierarchy level
 * of exactly -1 marks a subtask, so a null hierarchy means not a subtask.
 */
internal fun JiraIssueTypeFragment.toIssueType(): IssueType =
    IssueType(
        id = requireNotNull(issueTypeId).toLong(),
        name = name ?: "",
        isSubtask = hierarchy?.level == -1,
        description = description ?: "",
        iconUrl = avatar?.jiraAvatarFragment?.small
    )
