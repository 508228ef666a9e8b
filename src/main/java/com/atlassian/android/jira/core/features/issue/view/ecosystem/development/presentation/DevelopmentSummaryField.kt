/*
 * Wraps a DevelopmentSummaryFieldContent into an issue field line item for display. createLineItem
 * first builds an IssueField under DEVELOPMENT_SUMMARY_FIELD_KEY with the AppDevelopmentSummary
 * type and the given content. It then pairs that field with a SimpleCastFieldAccessor of the same
 * type and wraps both in a ViewInfo.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

object DevelopmentSummaryField {

    /**
     * Creates a LineItem populated with the given content.
     *
     * @param content the [DevelopmentSummaryFieldContent] to use to populate this Field instance.
     * @return a new LineItem instance populated with [DevelopmentSummaryFieldContent].
     */
    @JvmStatic
    fun createLineItem(content: DevelopmentSummaryFieldContent): FieldLineItem<DevelopmentSummaryFieldContent> {
        // The field built here is passed to both the accessor and the ViewInfo, so both refer to
        // the same object.
        val field = from(content = content)

        val accessor = SimpleCastFieldAccessor<DevelopmentSummaryFieldContent>(
            fieldType = IssueFieldType.KnownType.AppDevelopmentSummary,
            field = field
        )

        // The state is fixed to VIEWING, so this item is never created in an editing state.
        val viewInfo = ViewInfo(
            field = field,
            state = ViewInfo.State.VIEWING,
            fieldAccessor = accessor
        )
        return FieldLineItem(viewInfo = viewInfo)
    }

    private fun from(content: DevelopmentSummaryFieldContent): IssueField {
        return IssueField.Builder(DEVELOPMENT_SUMMARY_FIELD_KEY, IssueFieldType.KnownType.AppDevelopmentSummary)
            .setContent(content)
            .build()
    }
}

/**
 * Top-level key used when building this field's IssueField.
 */
const val DEVELOPMENT_SUMMARY_FIELD_KEY = "DEVELOPMENT_SUMMARY"
