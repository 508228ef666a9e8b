/*
 * Builds the risk assessment section of the issue's field list as one header item. It reads the
 * items from the data source's current data, puts their count into the header's description, and
 * wraps the header in a viewing-state line item. The click callback is captured at build time, so
 * it reports emptiness as of this call, not of any later data.
 */
package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.mobilekit.javaextensions.OptionalUtils
import javax.inject.Inject

/**
 * One header line for the risk assessment, with the number of its fields. The header opens the
 * assessment rather than expanding; the click passes whether the assessment holds any field.
 */
class RiskAssessmentLineItemDelegateImpl @Inject constructor() : RiskAssessmentLineItemDelegate {

    override fun createRiskAssessmentLineItems(
        riskAssessmentResponseDataSource: DataSource<RiskAssessmentResponse>,
        onClickRiskAssessmentItem: (Boolean) -> Unit
    ): List<FieldLineItem<*>> {
        // Example: three items give the description "3" and a click passes true; no items give "0"
        // and a click passes false.
        val items = riskAssessmentResponseDataSource.data.items
        // The header is keyed by RiskAssessmentField.KEY and starts collapsed.
        val field = header(
            RiskAssessmentField.KEY,
            HeaderContent(
                title = HeaderContent.Title.StringResourceTitle(R.string.risk_assessment_title),
                description = OptionalUtils.asOptional(items.size.toString()),
                isCollapsed = true,
                isExpandable = false,
                onClicked = { onClickRiskAssessmentItem(items.isNotEmpty()) }
            )
        )
        // The list always holds exactly one item. Its state is VIEWING, and its accessor pairs the
        // AppSimpleHeader type with the same header field.
        return listOf(
            FieldLineItem(
                ViewInfo(
                    field = field,
                    state = ViewInfo.State.VIEWING,
                    fieldAccessor = FieldAccessor(KnownType.AppSimpleHeader, field)
                )
            )
        )
    }
}
