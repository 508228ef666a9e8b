package com.atlassian.jira.feature.issue.newtransition

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKeyType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

/**
 * Whether a transition with a screen opens in its own transition activity rather than in the
 * issue panel's navigation. Off unless the gate is on.
 */
class NewTransitionConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient
) {

    val isNewTransitionEnabled: Boolean
        get() = experimentsClient.isFeatureFlagEnabled(NEW_TRANSITION)

    companion object {
        val NEW_TRANSITION = ExperimentKey(
            key = "jira-android-new-transition",
            description = "Opens a transition's screen in its own transition activity",
            type = ExperimentKeyType.GATE
        )
    }
}
