package com.atlassian.jira.infrastructure.editor

import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.emoji.EmojiSource
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest

/**
 * What the native editor needs on top of the renderer's dependencies: emoji, the editable nodes,
 * media uploads for the issue, whether a camera can be offered, mentions and the cloud settings.
 */
data class EditorDependencies(
    val renderDependencies: RendererDependencies,
    val emojiSource: EmojiSource,
    val emojiTypeaheadProvider: EmojiTypeaheadProvider,
    val editableRegistry: EditableSupportRegistry,
    val getMediaRequest: (IdOrKey.IssueIdOrKey) -> MediaCollectionRequest,
    val hasCamera: Boolean,
    val mentionServiceFactory: MentionServiceFactory,
    val cloudConfig: CloudConfig
)
