/*
 * Builds the ordered line items for the issue screen from the field order, the issue's fields and
 * its secondary content. addOrderedIssueItems runs a visible pass and then a collapsed pass. Both
 * passes share one set of added ids, so a field id lands in at most one list, and summary,
 * description and status are seeded into that set so they are never added here. Pinned field ids
 * are skipped in both passes. The line items themselves come from factory functions passed in
 * through the assisted factory.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data

import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrder
import com.atlassian.android.jira.core.features.issue.view.screen.data.Item
import com.atlassian.android.jira.core.features.issue.view.screen.data.Type
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.isSlaFieldSchema
import com.atlassian.android.jira.core.features.issue.view.screen.data.Category
import com.atlassian.android.jira.core.features.issue.view.screen.data.ContextItemsCategory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * createItem may return null; the field is then marked as added but nothing is shown.
 * createExpandItem is one shared item instance that is appended once per call.
 */
class FieldOrderManager @AssistedInject constructor(
    @Assisted private val createItem: (Issue, IssueField) -> FieldLineItem<*>?,
    @Assisted private val createExpandItem: FieldLineItem<*>,
    @Assisted private val createCollapsibleSections: (fieldCount: Int) -> List<FieldLineItem<*>>,
    @Assisted private val createDevSummaryItem: (DevelopmentSummary, Issue) -> FieldLineItem<*>
) {

    @AssistedFactory
    interface Factory {
        fun create(
            createItem: (Issue, IssueField) -> FieldLineItem<*>?,
            createExpandItem: FieldLineItem<*>,
            createCollapsibleSections: (fieldCount: Int) -> List<FieldLineItem<*>>,
            createDevSummaryItem: (DevelopmentSummary, Issue) -> FieldLineItem<*>
        ): FieldOrderManager
    }

    /**
     * Appends visible items and then the expand item to fields, and the remaining items to
     * collapsedFields. Neither list is cleared first.
     */
    fun addOrderedIssueItems(
        fields: MutableList<FieldLineItem<*>>,
        issueScreenResult: IssueScreenResult,
        collapsedFields: MutableList<FieldLineItem<*>>
    ) {
        // Seeded ids count as already shown, so any entries for them in the field order are
        // skipped.
        val addedFields = mutableSetOf(
            IssueFieldId.SUMMARY.value,
            IssueFieldId.DESCRIPTION.value,
            IssueFieldId.STATUS.value
        )

        val fieldOrder = issueScreenResult.fieldOrderWithDevSummary
        val allIssueFields = issueScreenResult.issue.allIssueFields

        addVisibleItems(fields, fieldOrder, allIssueFields, addedFields, issueScreenResult)

        // Must run after the visible pass, because it relies on addedFields to drop secondary
        // items that were already shown because they had a value.
        addCollapsedItems(fields, issueScreenResult, collapsedFields, fieldOrder, allIssueFields, addedFields)
    }

    private fun addVisibleItems(
        fields: MutableList<FieldLineItem<*>>,
        fieldOrder: FieldOrder,
        allIssueFields: Map<String, IssueField>,
        addedFields: MutableSet<String>,
        issueScreenResult: IssueScreenResult
    ) {
        val fieldCreator = FieldCreator(issueScreenResult.issue)

        addItems(fields, fieldOrder.contentItems, allIssueFields, addedFields, issueScreenResult)

        // Receives the list size at this point, which counts anything the caller already put in
        // fields plus the content items just added.
        fields += createCollapsibleSections(fields.size)

        // Issue type goes after the sections and before the tab items. Any later entry for it in
        // the order is then skipped as already added.
        addItem(fields, IssueFieldId.ISSUE_TYPE.value, allIssueFields, addedFields, issueScreenResult)

        addItems(fields, fieldOrder.tabsContextItems, allIssueFields, addedFields, issueScreenResult)

        addItems(fields, fieldOrder.primaryContextItems, allIssueFields, addedFields, issueScreenResult)

        // Only secondary fields with a value are shown here. Empty ones stay unmarked, so the
        // collapsed pass picks them up.
        addItems(
            fields,
            fieldOrder.secondaryContextItems,
            allIssueFields,
            addedFields,
            issueScreenResult,
            addOnlyIfHasValue = true
        )

        // Ecosystem items are appended without any addedFields check.
        fields += fieldCreator.buildEcoSystemApps(issueScreenResult.issueResult.issueExtensions.data)
    }

    private fun addCollapsedItems(
        fields: MutableList<FieldLineItem<*>>,
        issueScreenResult: IssueScreenResult,
        collapsedFields: MutableList<FieldLineItem<*>>,
        fieldOrder: FieldOrder,
        allIssueFields: Map<String, IssueField>,
        addedFields: MutableSet<String>
    ) {
        // The expand item is added even if collapsedFields ends up empty.
        fields += createExpandItem

        // Secondary items are added again, now without the value check. For example, with
        // secondary items [labels (empty), components (set)], components was shown in the visible
        // pass and only labels lands here.
        addItems(
            collapsedFields,
            fieldOrder.secondaryContextItems,
            allIssueFields,
            addedFields,
            issueScreenResult
        )
        // Project, created and updated close the collapsed list unless the order already placed
        // them.
        addItem(collapsedFields, IssueFieldId.PROJECT.value, allIssueFields, addedFields, issueScreenResult)
        addItem(collapsedFields, IssueFieldId.CREATED.value, allIssueFields, addedFields, issueScreenResult)
        addItem(collapsedFields, IssueFieldId.UPDATED.value, allIssueFields, addedFields, issueScreenResult)
    }

    private fun addItems(
        fields: MutableList<FieldLineItem<*>>,
        items: List<Item>,
        allIssueFields: Map<String, IssueField>,
        addedFields: MutableSet<String>,
        issueScreenResult: IssueScreenResult,
        addOnlyIfHasValue: Boolean = false
    ) {
        items.forEach { item ->
            when {
                item.type == Type.FIELD -> {
                    addItem(
                        fields,
                        item.id,
                        allIssueFields,
                        addedFields,
                        issueScreenResult,
                        addOnlyIfHasValue
                    )
                }
                // Dev summary ignores addOnlyIfHasValue and relies on its own hasContent check.
                // Item types other than FIELD and DEV_SUMMARY are skipped.
                item.type == Type.DEV_SUMMARY -> addDevSummaryIfExists(fields, issueScreenResult, addedFields)
            }
        }
    }

    private fun addDevSummaryIfExists(
        fields: MutableList<FieldLineItem<*>>,
        issueScreenResult: IssueScreenResult,
        addedFields: MutableSet<String>
    ) {
        // The "devSummary" key keeps the dev summary to at most one item, even if the order lists
        // it in several categories. When the data is null or has no content, nothing is added and
        // the key is not marked.
        issueScreenResult.secondaryIssueContent?.developmentSummary?.let { developmentSummaryDataSource ->
            if (!addedFields.contains("devSummary") && developmentSummaryDataSource.data?.hasContent == true) {
                addedFields += "devSummary"
                fields += createDevSummaryItem(developmentSummaryDataSource.data!!, issueScreenResult.issue)
            }
        }
    }

    private fun addItem(
        fields: MutableList<FieldLineItem<*>>,
        itemId: String,
        allIssueFields: Map<String, IssueField>,
        addedFields: MutableSet<String>,
        issueScreenResult: IssueScreenResult,
        addOnlyIfHasValue: Boolean = false
    ) {
        // Pinned ids are never added to either list and are never marked as added.
        if (!addedFields.contains(itemId) && !issueScreenResult.issueResult.pinnedFields.data.keys.contains(itemId)) {
            val field = allIssueFields[itemId]

            // With addOnlyIfHasValue set, a missing field or one with no value is left unmarked,
            // so a later call without the flag can still add it.
            if (!addOnlyIfHasValue || (field?.hasValue == true)) {
                // Absent or unsupported fields are never marked, so each section that lists them
                // checks them again and skips them again.
                if (field?.isSupported() == true) {
                    field?.let {
                        createItem(issueScreenResult.issue, field)?.let {
                            fields += it
                        }
                    }

                    addedFields += itemId
                }
            }
        }
    }
}

/**
 * For a simplified project whose order has no DEV_SUMMARY item, this appends one to the secondary
 * category, creating that category if it is missing. In every other case the stored order is
 * returned unchanged.
 */
val IssueScreenResult.fieldOrderWithDevSummary: FieldOrder
    get() {
        return if (project.isSimplified) {
            val fieldOrder = fieldOrder
            if (!fieldOrder.hasDevSummary) {
                val summaryItem = Item(Type.DEV_SUMMARY, "devSummary")
                val context = fieldOrder.contextItemsCategories
                    .firstOrNull { it.category == Category.SECONDARY }
                    ?: ContextItemsCategory(Category.SECONDARY, listOf())
                val updatedContext = context.copy(items = context.items + summaryItem)
                // Filtering and re-appending moves the secondary category to the end of the
                // category list. If several secondary categories exist, all of them are replaced
                // by the updated first one.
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
 * Content items are not checked, so a DEV_SUMMARY entry that appears only there still counts as
 * absent.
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
            // UserUtils.NONE stands for an unassigned assignee or reporter. Any other non-null,
            // non-collection content counts as a value.
            if ((key == IssueFieldId.ASSIGNEE.id || key == IssueFieldId.REPORTER.id) && content == UserUtils.NONE) {
                false
            } else {
                true
            }
        }
    }

/**
 * A field is supported only if its type is a KnownType and its schema is not an SLA schema.
 */
internal fun IssueField.isSupported(): Boolean {
    return fieldType is KnownType<*> && !isSlaFieldSchema()
}

/**
 * Null labeled fields are dropped. If a key appears in both sources, the moreFields entry wins,
 * because the right-hand map of + overrides the left.
 */
val Issue.allIssueFields: Map<String, IssueField>
    get() = labeledFields.entries.mapNotNull { (key, field) -> field?.let { key to it } }.toMap() + moreFields.associateBy { it.key }
