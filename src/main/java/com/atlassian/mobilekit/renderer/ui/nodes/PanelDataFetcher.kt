/*
 * Loads the emoji shown as a panel's icon while the panel is composed. The node's icon id, icon
 * and icon text, each replaced by an empty string when missing, are wrapped in an EmojiInfoImpl
 * and resolved by emojiDataState. That lookup goes through whichever of the emoji data provider or
 * the deprecated emoji source the chosen constructor supplied, while the other stays null.
 * loadData returns null, so this fetcher yields no parcelable data.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.EmojiData
import com.atlassian.mobilekit.adf.schema.nodes.EmojiInfoImpl
import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.emoji.EmojiDataProvider
import com.atlassian.mobilekit.module.emoji.EmojiSource
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher
import com.atlassian.mobilekit.renderer.ui.nodes.inline.emojiDataState

class PanelDataFetcher private constructor(
    private val emojiDataProvider: EmojiDataProvider?,
    private val emojiSource: EmojiSource?
) : NodeDataFetcher<Panel>() {

    /**
     * Defaults to the shared DispatcherProvider object and is passed on to emojiDataState for its
     * loading work.
     */
    private var dispatcherProvider: DispatcherProvider = DispatcherProvider

    constructor(emojiDataProvider: EmojiDataProvider) : this(emojiDataProvider, null)

    @Deprecated("Use #emojiDataProvider instead.", ReplaceWith("PanelDataFetcher(emojiDataProvider)"))
    @Suppress("DEPRECATION")
    constructor(emojiSource: EmojiSource) : this(null, emojiSource)

    @Composable
    override fun loadNodeData(node: Panel): EmojiData? {
        val emojiInfo = EmojiInfoImpl(
            node.panelIconId.orEmpty(),
            node.panelIcon.orEmpty(),
            node.panelIconText.orEmpty()
        )
        return emojiDataState(dispatcherProvider, emojiDataProvider, emojiSource, emojiInfo)
    }

    /**
     * panelIcon is left out of the key, so panels that differ only in panelIcon share a key.
     */
    override fun getKey(node: Panel): String = node.panelIconId + node.panelIconText

    override suspend fun loadData(node: Panel): Parcelable? = null
}
