/*
 * Loads data for inline card nodes by passing each node to an InlineCardDataProvider and keys each
 * node by its URL. configure runs in composition and stores the current LocalEditorEventHandler in
 * a field. Later loadData calls pass that handler along, so it stays null until configure has run.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher

class InlineDataFetcher(
    private val inlineDataProvider: InlineCardDataProvider,
    dispatcherProvider: DispatcherProvider = DispatcherProvider
) : NodeDataFetcher<InlineCard>(dispatcherProvider) {

    private var eventHandler: EditorEventHandler? = null

    @Composable
    override fun configure(configuration: AdfEditorConfiguration) {
        eventHandler = LocalEditorEventHandler.current
    }

    override suspend fun loadData(node: InlineCard): Parcelable? {
        return inlineDataProvider.provideInlineCardData(node, eventHandler)
    }

    /**
     * Inline cards that share a URL get the same key.
     */
    override fun getKey(node: InlineCard) = node.url
}
