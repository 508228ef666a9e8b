/*
 * Exposes whether the add and remove web link buttons are switched on, by asking the injected
 * experiments client about a single gate key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKeyType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

class AddRemoveWebLinksFeatureFlagConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient
) {

    companion object {
        val REMOTE_LINK_ADD_REMOVE = ExperimentKey(
            "android-remote-link-add-remove",
            "Enables the Add and Remove Web Link buttons on android",
            ExperimentKeyType.GATE
        )
    }

    /**
     * Asks the client on every read rather than caching the answer, so a changed gate shows on the
     * next access.
     */
    val addRemoveWebLinksEnabled: Boolean
        get() = experimentsClient.isFeatureFlagEnabled(REMOTE_LINK_ADD_REMOVE)
}
