/*
 * Supplies data for media nodes through one of two fetchers that share a media source. The
 * configuration flag is checked on each composition. It either hands loading to the base class,
 * which is served by loadData and keyed by getKey, or asks the single-item fetcher directly. Both
 * paths request the state-carrying metadata for the node's file locator.
 */
package com.atlassian.editor.media

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.ui.MediaSource
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher

class MediaMetadataFetcher(
    mediaSource: MediaSource,
    private val config: NativeEditorConfiguration,
) : NodeDataFetcher<Media>() {
    private val fetcher = MetadataFetcher(mediaSource, config)
    private val batchFetcher = BatchMetadataFetcher(mediaSource)

    @Composable
    override fun loadNodeData(node: Media): Parcelable? {
        return if (config.useBatchMediaMetadataLoading()) {
            super.loadNodeData(node)
        } else {
            val state = fetcher.getMetadataWithState(node.fileLocator())
            // Returns whatever the state holds at this point, which may be null.
            state.value
        }
    }

    override suspend fun loadData(node: Media): Parcelable? = batchFetcher.getMetadataWithState(node.fileLocator())

    override fun getKey(node: Media): String = node.getDataFetcherKey()

    // Used as a hook to save the composition's CoroutineScope for later use.
    @Composable
    override fun configure(configuration: AdfEditorConfiguration) {
        batchFetcher.setCoroutineScope(rememberCoroutineScope())
    }
}
