/*
 * Reads two gate experiments from the ExperimentsClient at construction and exposes each as a
 * boolean that the native editor can check; neither value changes for the life of an instance.
 */
package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKeyType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

class NativeEditorConfig @Inject constructor(experimentsClient: ExperimentsClient) {

    companion object {
        val NATIVE_COMPACT_EDITOR_EXPAND_ENABLED = ExperimentKey(
            key = "jira-android-native-compact-editor-expand-enabled",
            description = "Enables expand feature in the Compact Native Editor",
            type = ExperimentKeyType.GATE
        )

        val EDITOR_COMPOSE_MEDIA_ENABLED = ExperimentKey(
            key = "jira-android-native-editor-compose-media-enabled",
            description = "Enables expand feature in the Compact Native Editor",
            type = ExperimentKeyType.GATE
        )
    }

    /**
     * Evaluated once during construction, so a flag that changes after this object is built is
     * only seen by a new instance.
     */
    val isCompactEditorExpandEnabled =
        experimentsClient.isFeatureFlagEnabled(NATIVE_COMPACT_EDITOR_EXPAND_ENABLED)
    val isComposeMediaEnabled = experimentsClient.isFeatureFlagEnabled(EDITOR_COMPOSE_MEDIA_ENABLED)
}
