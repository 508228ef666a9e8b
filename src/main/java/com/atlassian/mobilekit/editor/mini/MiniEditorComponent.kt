package com.atlassian.mobilekit.editor.mini

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.mentions.MentionProvider

/**
 * What the mini editor needs from the host, found through the view's context: the content types
 * the host allows, emoji and mention sources, media pickers and the analytics context.
 */
interface MiniEditorComponent : MediaPickerFactory, AnalyticsContextProviderFactory {
    override fun analyticsContextProvider(): AnalyticsContextProvider

    fun createConfigurationCapabilities(): Configuration

    fun createEmojiGetter(): EmojiGetter

    fun createMentionProvider(): MentionProvider

    fun createLoader(): EmojiLoadingBridge
}
