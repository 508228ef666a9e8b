package com.atlassian.android.jira.core.features.issue.common.field.responder.domain

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder

// Returns an empty list if any of the field's contents is not a Responder.
internal fun Issue.getResponders(): List<Responder> =
    allFields
        .firstOrNull { it.fieldType == KnownType.Responders }
        ?.getContentAs(List::class.java)
        ?.let { contents ->
            contents.filterIsInstance<Responder>()
                .takeIf { it.size == contents.size }
                ?: emptyList()
        }
        ?: emptyList()
