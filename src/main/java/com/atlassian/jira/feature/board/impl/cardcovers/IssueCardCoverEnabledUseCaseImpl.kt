/*
 * Reports whether issue card covers are on by asking the experiments client about the one gate key
 * held in the companion.
 */
package com.atlassian.jira.feature.board.impl.cardcovers

import com.atlassian.jira.feature.issue.IssueCardCoverEnabledUseCase
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKeyType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

/**
 * Issue card covers are behind a gate of the experiments client, read on every call.
 */
class IssueCardCoverEnabledUseCaseImpl @Inject constructor(
    private val experimentsClient: ExperimentsClient
) : IssueCardCoverEnabledUseCase {

    /**
     * Returns the client's answer as it stands; no fallback is applied here.
     */
    override suspend fun execute(): Boolean = experimentsClient.isFeatureFlagEnabled(ISSUE_CARD_COVER)

    companion object {
        // Changing the key string asks the client about a different gate.
        val ISSUE_CARD_COVER = ExperimentKey(
            key = "android-issue-card-cover",
            description = "Shows the issue's card cover on the view issue screen and lets it be edited",
            type = ExperimentKeyType.GATE
        )
    }
}
