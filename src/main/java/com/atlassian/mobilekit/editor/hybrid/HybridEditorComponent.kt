package com.atlassian.mobilekit.editor.hybrid

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory
import com.atlassian.mobilekit.module.emoji.EmojiFactory

/**
 * What the hybrid editor's views look up in their context: the editor's configuration, the emoji
 * source and the analytics context their events are reported in.
 */
interface HybridEditorComponent : EmojiFactory, AnalyticsContextProviderFactory {
    fun createHybridEditorConfig(): EditorConfig
}
