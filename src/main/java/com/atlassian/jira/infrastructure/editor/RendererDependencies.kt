package com.atlassian.jira.infrastructure.editor

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.events.AdfEditorAnalyticsTracker
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry

/**
 * What the native renderer needs to show a document of an issue: the media configuration for the
 * issue, an analytics tracker per screen name, the editor configuration and the registry of the
 * nodes it can show.
 */
data class RendererDependencies(
    val getMediaServicesConfiguration: (IdOrKey.IssueIdOrKey) -> MediaServicesConfiguration,
    val getTracker: (String) -> AdfEditorAnalyticsTracker,
    val editorConfiguration: NativeEditorConfiguration,
    val uiNodesRegistry: UiNodesRegistry
)
