/*
 * Declares the use case that loads an issue's risk assessment as a Flow of DataSource-wrapped
 * responses; the caller chooses the ResultSource to read from.
 */
package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentResponse
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.common.model.utils.ResultSource

import kotlinx.coroutines.flow.Flow

interface FetchRiskAssessmentUseCase {
    fun execute(
        issue: Issue,
        resultSource: ResultSource
    ): Flow<DataSource<RiskAssessmentResponse>>
}
