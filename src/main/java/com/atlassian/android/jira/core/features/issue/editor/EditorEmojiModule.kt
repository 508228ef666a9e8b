/*
 * Wires the emoji stack used by the editor as Dagger bindings under the editor scope. A
 * FabricEmojiRepository built from the cloud config and experience tracker feeds every other
 * binding here: the loading bridge and the fetcher list are both derived from it. The EmojiSource
 * then combines the application, those fetchers and the same repository, and the renderer's data
 * fetcher reads from that source. Because each binding is scoped, one editor component shares a
 * single repository, source and bridge across all these consumers.
 */
package com.atlassian.android.jira.core.features.issue.editor

import android.app.Application

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiFetcher
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.EmojiPreferences
import com.atlassian.mobilekit.module.emoji.EmojiSource
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository
import com.atlassian.mobilekit.module.emoji.service.FabricEmojiRepository
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher
import dagger.Module
import dagger.Provides

@Module
class EditorEmojiModule {

    @Provides
    @EditorScope
    fun provideEmojiLoadingBridge(emojiRepository: EmojiRepository): EmojiLoadingBridge {
        return DefaultEmojiFactory.createEmojiLoader(emojiRepository)
    }

    @Provides
    @EditorScope
    fun provideEmojiFetchers(emojiRepository: EmojiRepository): List<EmojiFetcher> {
        return DefaultEmojiFactory.createEmojiFetchers(emojiRepository)
    }

    @Provides
    @EditorScope
    fun provideEmojiDataFetcher(emojiSource: EmojiSource): EmojiDataFetcher {
        return EmojiDataFetcher(emojiSource)
    }

    /**
     * The EmojiSource is an EmojiViewModel, so the same object that loads emojis also serves as
     * the source the renderer reads through EmojiDataFetcher.
     */
    @Provides
    @EditorScope
    fun provideEmojiSource(
        application: Application,
        emojiFetchers: List<@JvmSuppressWildcards EmojiFetcher>,
        emojiRepository: EmojiRepository
    ): EmojiSource {
        return EmojiViewModel(application, emojiFetchers, emojiRepository)
    }

    @Provides
    @EditorScope
    fun provideEmojiRepository(
        cloudConfig: CloudConfig,
        experienceTracker: ConcurrentExperienceTracker
    ): EmojiRepository {
        return FabricEmojiRepository(cloudConfig, experienceTracker)
    }

    /**
     * Typeahead draws its emojis through the loading bridge; the editor hands it the EmojiSource's
     * emojis once they are loaded.
     */
    @Provides
    @EditorScope
    fun createEmojiTypeaheadProvider(
        emojiPreferences: EmojiPreferences,
        experienceTracker: ConcurrentExperienceTracker,
        emojiLoadingBridge: EmojiLoadingBridge
    ): EmojiTypeaheadProvider {
        return EmojiTypeaheadProvider(
            emojiLoadingBridge = emojiLoadingBridge,
            emojiPreferences = emojiPreferences,
            analyticsContextProvider = null,
            experienceTracker = experienceTracker,
        )
    }
}
