package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Emoji
import com.atlassian.mobilekit.adf.schema.nodes.EmojiData
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.emoji.EmojiDataProvider
import com.atlassian.mobilekit.module.emoji.EmojiSource
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher

class EmojiDataFetcher private constructor(val emojiDataProvider: EmojiDataProvider?, val emojiSource: EmojiSource) : NodeDataFetcher<Emoji>() {
    private var dispatcherProvider: DispatcherProvider = DispatcherProvider

    /**
     * The public constructor always passes a null EmojiDataProvider to emojiDataState.
     */
    constructor(emojiSource: EmojiSource) : this(null, emojiSource)

    @Composable
    override fun loadNodeData(node: Emoji): EmojiData? {
        return emojiDataState(dispatcherProvider, emojiDataProvider, emojiSource, node)
    }

    override fun getKey(node: Emoji): String {
        // The key joins id and shortName, so id "a" with shortName ":b:" gives "a:b:".
        return "" + node.id + node.shortName
    }

    /**
     * Always returns null, and emoji data comes only from the composable loadNodeData path.
     */
    override suspend fun loadData(node: Emoji): EmojiData? {
        return null
    }
}
