package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.jira.infrastructure.editor.EditorDependencies
import com.atlassian.jira.infrastructure.editor.RendererDependencies
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.reactions.ReactionFactory
import com.atlassian.mobilekit.module.reactions.ReactionService

/**
 * Editor-scoped component exposing two separate editor dependency sets, compact and full page,
 * plus renderer dependencies and ReactionFactory's reaction service and experience tracker.
 */
@EditorScope
interface JiraEditorComponent : ReactionFactory {
    override fun concurrentExperienceTracker(): ConcurrentExperienceTracker

    val compactEditorDependencies: EditorDependencies
    val fullPageEditorDependencies: EditorDependencies
    val rendererDependencies: RendererDependencies

    override fun reactionService(): ReactionService

    interface Factory {
        fun create(): JiraEditorComponent
    }
}
