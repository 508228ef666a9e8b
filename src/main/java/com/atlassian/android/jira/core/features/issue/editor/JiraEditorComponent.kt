package com.atlassian.android.jira.core.features.issue.editor

import android.content.Context
import com.atlassian.jira.infrastructure.editor.EditorDependencies
import com.atlassian.jira.infrastructure.editor.RendererDependencies
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.reactions.ReactionFactory
import com.atlassian.mobilekit.module.reactions.ReactionService
import com.atlassian.mobilekit.renderer.nativerenderer.ContentProcessor
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.servicelocator.ContextSearch
import dagger.Subcomponent

/**
 * Editor-scoped component exposing two separate editor dependency sets, compact and full page,
 * plus renderer dependencies, the view renderer and its content processor, and ReactionFactory's
 * reaction service and experience tracker.
 */
@EditorScope
@Subcomponent(
    modules = [JiraEditorModule::class, EditorEmojiModule::class, EditorMediaModule::class, EditorReactionsModule::class]
)
interface JiraEditorComponent : ReactionFactory, NativeRendererComponent {
    override fun concurrentExperienceTracker(): ConcurrentExperienceTracker

    /**
     * The analytics context that reactions and the view renderer report their events in.
     */
    override fun analyticsContextProvider(): AnalyticsContextProvider?

    @get:CompactEditor
    val compactEditorDependencies: EditorDependencies
    val fullPageEditorDependencies: EditorDependencies
    val rendererDependencies: RendererDependencies

    /**
     * Turns rich text content into the views that the renderer made by createRenderer binds.
     */
    val contentProcessor: ContentProcessor

    override fun reactionService(): ReactionService

    @Subcomponent.Factory
    interface Factory {
        fun create(): JiraEditorComponent
    }

    companion object {
        /**
         * The editor component that the screen holding this context gives.
         */
        fun from(context: Context): JiraEditorComponent =
            ContextSearch.getDiContextAs(context, JiraEditorComponent::class.java)
    }
}
