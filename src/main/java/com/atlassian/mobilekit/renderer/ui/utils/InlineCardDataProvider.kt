/*
 * Supplies smart-card fetch data for an inline card node in a suspend call, with the editor's
 * event handler if one exists.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.events.EditorEventHandler

interface InlineCardDataProvider {
    suspend fun provideInlineCardData(
        inlineCard: InlineCard,
        eventHandler: EditorEventHandler?
    ): SmartCardFetchData?
}
