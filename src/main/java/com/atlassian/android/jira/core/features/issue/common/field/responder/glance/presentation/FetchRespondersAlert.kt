package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.RespondersAlert
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.GetRespondersAlertUseCase

/**
 * Fetches the responders alert for the current issue.
 *
 * @return The [RespondersAlert] for the issue.
 */
internal suspend fun RespondersGlanceViewModel.fetchRespondersAlert(): RespondersAlert =
    getRespondersAlertUseCase.execute(GetRespondersAlertUseCase.GetRespondersAlertUseCaseParams(issueId))
