/*
 * Exposes an issue's responders by reading the content of its first field typed as responders.
 */
@file:JvmName("ResponderKt")

package com.atlassian.android.jira.core.features.issue.common.field.responder.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

// Empty when the responders field is missing or holds anything other than responders.
val Issue.responders: List<Responder>
    get() {
        // Only the first matching field is read; any later responders fields are ignored.
        return this.allFields
            .firstOrNull { it.fieldType == IssueFieldType.KnownType.Responders }
            ?.getContentAs(List::class.java)
            ?.let { contentAsList ->
                val responders = contentAsList.filterIsInstance<Responder>()
                // A three-item list holding two Responders gives sizes 2 and 3, so the result is
                // empty rather than partial.
                if (responders.size != contentAsList.size) emptyList() else responders
            }
            ?: emptyList()
    }
