/*
 * Declares the builder that turns a risk assessment DataSource into field line items and routes
 * item clicks to a callback that takes a Boolean.
 */
package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentResponse
import com.atlassian.android.jira.core.common.internal.data.DataSource

interface RiskAssessmentLineItemDelegate {
    fun createRiskAssessmentLineItems(
        riskAssessmentResponseDataSource: DataSource<RiskAssessmentResponse>,
        onClickRiskAssessmentItem: (Boolean) -> Unit
    ): List<FieldLineItem<*>>
}
