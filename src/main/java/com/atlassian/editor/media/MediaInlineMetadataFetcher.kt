/*
 * Supplies data for inline media nodes through one of two fetchers that share one media source. On
 * each composition, the configuration flag picks the path. When batch loading is on, the base
 * class does the loading, and loadData and getKey are the overrides for that path. Otherwise the
 * single-item fetcher is asked directly.
 */
package com.atlassian.editor.media

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

import com.atlassian.editor.media.adf.MediaInline
import com.atlassian.editor.media.ui.MediaSource
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher

class MediaInlineMetadataFetcher(
    mediaSource: MediaSource,
    private val config: NativeEditorConfiguration,
) : NodeDataFetcher<MediaInline>() {
    private val fetcher = MetadataFetcher(mediaSource, config)
    private val batchFetcher = BatchMetadataFetcher(mediaSource)

    @Composable
    override fun loadNodeData(node: MediaInline): Parcelable? {
        return if (config.useBatchMediaMetadataLoading()) {
            super.loadNodeData(node)
        } else {
            val state = fetcher.getMetadata(node.fileLocator())

            // Returns whatever the state holds at this point, which may be null.
            state.value
        }
    }

    override suspend fun loadData(node: MediaInline): Parcelable? = batchFetcher.getMetadata(node.fileLocator())

    /**
     * The key is the id followed directly by the collection, with no separator: id "f1" and
     * collection "c" give "f1c".
     */
    override fun getKey(node: MediaInline): String = node.id + node.collection

    // Used as a hook to save the composition's CoroutineScope for later use.
    @Composable
    override fun configure(configuration: AdfEditorConfiguration) {
        batchFetcher.setCoroutineScope(rememberCoroutineScope())
    }
}
