package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Reads the risk assessment from the issue itself: the fields of the change request whose name
 * speaks of risk ("Change risk", "Risk level" ...) and that hold a value. The issue is already
 * loaded, so the one result comes from the device whatever [ResultSource] asks.
 */
class FetchRiskAssessmentUseCaseImpl @Inject constructor() : FetchRiskAssessmentUseCase {

    override fun execute(
        issue: Issue,
        resultSource: ResultSource
    ): Flow<DataSource<RiskAssessmentResponse>> {
        val items = issue.allFields
            .filter { it.title?.contains(RISK, ignoreCase = true) == true }
            .mapNotNull { field -> field.valueText()?.let { RiskAssessmentItem(field.title.orEmpty(), it) } }
            .toList()
        return flowOf(DataSource(RiskAssessmentResponse(issue.id, items)))
    }

    private fun IssueField.valueText(): String? = content.asText()?.takeIf { it.isNotBlank() }

    private fun Any?.asText(): String? = when (this) {
        null -> null
        is CharSequence -> toString()
        is Number, is Boolean -> toString()
        is IssueFieldValue -> value ?: name
        is Iterable<*> -> mapNotNull { it.asText() }.takeIf { it.isNotEmpty() }?.joinToString()
        else -> null
    }

    private companion object {
        const val RISK = "risk"
    }
}
