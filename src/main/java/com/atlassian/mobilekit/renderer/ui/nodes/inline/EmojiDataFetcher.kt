/*
 * Resolves an emoji node into EmojiData, which carries a drawable, an image URL or neither, plus
 * fallback text. The public constructor passes a null provider, so loadNodeData takes the
 * composable path that observes the source's live provider, while the suspend loadData returns
 * null. With a provider, the other emojiDataState overload fetches on the IO dispatcher inside
 * produceState, starting from null. Both paths choose the text from emojiText, else shortName, and
 * convert the found emoji the same way.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.produceState
import com.atlassian.mobilekit.adf.schema.nodes.Emoji
import com.atlassian.mobilekit.adf.schema.nodes.EmojiData
import com.atlassian.mobilekit.adf.schema.nodes.EmojiInfo
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.emoji.EmojiDataProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.emoji.EmojiSource
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher
import kotlinx.coroutines.withContext

class EmojiDataFetcher private constructor(val emojiDataProvider: EmojiDataProvider?, val emojiSource: EmojiSource) : NodeDataFetcher<Emoji>() {
    /**
     * Passed to emojiDataState, where it supplies the IO dispatcher for provider-backed fetches.
     */
    private var dispatcherProvider: DispatcherProvider = DispatcherProvider

    constructor(emojiSource: EmojiSource) : this(null, emojiSource)

    @Composable
    override fun loadNodeData(node: Emoji): EmojiData? {
        return emojiDataState(dispatcherProvider, emojiDataProvider, emojiSource, node)
    }

    /**
     * Concatenates id and shortName, so id "a1" with shortName ":smile:" gives "a1:smile:".
     */
    override fun getKey(node: Emoji): String {
        return "" + node.id + node.shortName
    }

    /**
     * Returns null without loading; emoji data comes from the composable loadNodeData instead.
     */
    override suspend fun loadData(node: Emoji): EmojiData? {
        return null
    }
}

/**
 * Tries the provider first, then the source, else null; when both are present the source is
 * ignored.
 */
@Composable
internal fun emojiDataState(
    dispatcherProvider: DispatcherProvider,
    provider: EmojiDataProvider?,
    source: EmojiSource?,
    node: EmojiInfo,
) = when {
    provider != null -> emojiDataState(
        dispatcherProvider = dispatcherProvider,
        emojiDataProvider = provider,
        emoji = node
    ).value

    // This is the composable overload, which reads the source's current LiveData value during
    // composition.
    source != null -> fetchEmojiInfo(source, node)
    else -> null
}

@Composable
internal fun emojiDataState(
    dispatcherProvider: DispatcherProvider,
    emojiDataProvider: EmojiDataProvider,
    emoji: EmojiInfo,
): State<EmojiData?> = key(emoji) {
    produceState<EmojiData?>(initialValue = null) {
        withContext(dispatcherProvider.io) {
            try {
                value = fetchEmojiInfo(emojiDataProvider, emoji)
            } catch (e: Exception) {
                // On failure only a warning is logged and the state keeps its null initial value.
                Sawyer.w(e) { "Failed to fetch emoji data for $emoji" }
            }
        }
    }
}

/**
 * Uses emojiText unless it is empty, else shortName; if that is null nothing is looked up, and the
 * chosen text only becomes the fallback text, since lookup uses id and shortName.
 */
internal suspend fun fetchEmojiInfo(emojiDataProvider: EmojiDataProvider, emoji: EmojiInfo) =
    (emoji.emojiText.takeUnless { it.isEmpty() } ?: emoji.shortName)?.let { emojiText ->
        emojiDataProvider.find(emoji.id, emoji.shortName)?.let { providedEmoji ->
            emojiData(providedEmoji, emojiText)
        }
    }

/**
 * Returns null until the LiveData has emitted a provider; observeAsState recomposes the caller
 * once it does.
 */
@Composable
internal fun fetchEmojiInfo(emojiSource: EmojiSource, emoji: EmojiInfo): EmojiData? =
    (emoji.emojiText.takeUnless { it.isEmpty() } ?: emoji.shortName)?.let { emojiText ->
        emojiSource.liveData.observeAsState().value?.let { provider ->
            (if (emoji.id.isNotEmpty()) {
                // A failed id lookup falls back to the shortName lookup.
                provider.queryById(emoji.id) ?: provider.queryByShortName(emoji.shortName)
            } else {
                // Without an id, only shortName is queried.
                provider.queryByShortName(emoji.shortName)
            })?.let { providedEmoji ->
                emojiData(providedEmoji, emojiText)
            }
        }
    }

/**
 * Prefers a nonzero drawable resource over imageUri; with neither, only the fallback text is set.
 */
private fun emojiData(providedEmoji: com.atlassian.mobilekit.module.emoji.Emoji, text: String) =
    when {
        providedEmoji.drawable != 0 -> EmojiData(drawable = providedEmoji.drawable, url = null, fallbackText = text)
        providedEmoji.imageUri != null -> EmojiData(drawable = null, url = providedEmoji.imageUri, fallbackText = text)
        else -> EmojiData(drawable = null, url = null, fallbackText = text)
    }
