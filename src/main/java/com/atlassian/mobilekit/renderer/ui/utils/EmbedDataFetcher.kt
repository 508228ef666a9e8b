/*
 * Loads data for embed card nodes by passing each node to an EmbedCardDataProvider and keys each
 * node by its URL. configure runs in composition and stores the current LocalEditorEventHandler in
 * a field. Later loadData calls pass that handler along, so it stays null until configure has run.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher

class EmbedDataFetcher(
    private val embedDataProvider: EmbedCardDataProvider,
    dispatcherProvider: DispatcherProvider = DispatcherProvider
) : NodeDataFetcher<EmbedCard>(dispatcherProvider) {

    private var eventHandler: EditorEventHandler? = null

    @Composable
    override fun configure(configuration: AdfEditorConfiguration) {
        eventHandler = LocalEditorEventHandler.current
    }

    override suspend fun loadData(node: EmbedCard): Parcelable? {
        return embedDataProvider.provideEmbedCardData(node, eventHandler)
    }

    /**
     * Cards that share a URL get the same key.
     */
    override fun getKey(node: EmbedCard) = node.url
}
