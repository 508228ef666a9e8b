package com.atlassian.mobilekit.renderer.ui.utils

import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.events.EditorEventHandler

/**
 * Provides smart card data for [com.atlassian.mobilekit.adf.schema.nodes.BlockCard] nodes when rendering an ADF document.
 */
interface BlockCardDataProvider {
    /**
     * Gets [SmartCardFetchData] for the given [BlockCard].
     */
    suspend fun provideBlockCardData(
        blockCard: BlockCard,
        config: AdfEditorConfiguration,
        enableListOfLinks: Boolean,
        eventHandler: EditorEventHandler?,
    ): SmartCardFetchData?

    /**
     * Gets [SmartCardFetchData] for the given [ListOfLinksQueryData] asynchronously, delivering it through `onResult`.
     */
    fun provideListOfLinksData(
        listOfLinksQueryData: ListOfLinksQueryData,
        onResult: (data: SmartCardFetchData) -> Unit,
    )
}
