package com.atlassian.android.jira.core.features.issue.view.screen.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.isSlaFieldSchema
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.screen.data.Category
import com.atlassian.android.jira.core.features.issue.view.screen.data.ContextItemsCategory
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrder
import com.atlassian.jira.feature.issue.view.screen.data.Item
import com.atlassian.android.jira.core.features.issue.view.screen.data.Type

/**
 * Only simplified projects get a dev summary item, appended to the secondary context category and
 * only when no list already holds one. Other projects keep their field order unchanged.
 */
val IssueScreenResult.fieldOrderWithDevSummary: FieldOrder
    get() {
        return if (project.isSimplified) {
            val fieldOrder = fieldOrder
            if (!fieldOrder.hasDevSummary) {
                val summaryItem = Item(Type.DEV_SUMMARY, "devSummary")
                // If there is no secondary category yet, an empty one is made so the item still
                // has somewhere to go.
                val context = fieldOrder.contextItemsCategories
                    .firstOrNull { it.category == Category.SECONDARY }
                    ?: ContextItemsCategory(Category.SECONDARY, listOf())
                val updatedContext = context.copy(items = context.items + summaryItem)
                // Every secondary category is filtered out and the updated one is appended at the
                // end. Items from any secondary category after the first are lost.
                fieldOrder.copy(
                    contextItemsCategories = fieldOrder.contextItemsCategories
                        .filter { it.category != Category.SECONDARY } + updatedContext
                )
            } else {
                fieldOrder
            }
        } else {
            fieldOrder
        }
    }

/**
 * All three lists are checked, so a dev summary in primary or tabs also stops a second one being
 * added.
 */
private val FieldOrder.hasDevSummary: Boolean
    get() = primaryContextItems.any { it.type == Type.DEV_SUMMARY } ||
        secondaryContextItems.any { it.type == Type.DEV_SUMMARY } ||
        tabsContextItems.any { it.type == Type.DEV_SUMMARY }

// Empty collections and maps, and an unassigned assignee or reporter, count as having no value
internal val IssueField.hasValue: Boolean
    get() = when (content) {
        null -> false
        is Collection<*> -> (content as? Collection<*>)?.isNotEmpty() == true
        is Map<*, *> -> (content as? Map<*, *>)?.isNotEmpty() == true
        else -> {
            if ((key == IssueFieldId.ASSIGNEE || key == IssueFieldId.REPORTER) && content == UserUtils.NONE) {
                false
            } else {
                true
            }
        }
    }

internal fun IssueField.isSupported(): Boolean {
    return !isSlaFieldSchema()
}

/**
 * On a duplicate key, the moreFields entry replaces the labeledFields one.
 */
val Issue.allIssueFields: Map<String, IssueField>
    get() = labeledFields + moreFields.associateBy { it.key }
