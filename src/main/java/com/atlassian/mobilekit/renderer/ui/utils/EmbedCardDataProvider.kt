/*
 * Supplies smart-card fetch data for an embed card node in a suspend call, with the editor's event
 * handler if one exists.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.events.EditorEventHandler

interface EmbedCardDataProvider {
    suspend fun provideEmbedCardData(
        embedCard: EmbedCard,
        eventHandler: EditorEventHandler?
    ): SmartCardFetchData?
}
