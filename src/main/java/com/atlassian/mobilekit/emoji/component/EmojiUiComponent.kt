/*
 * Renders one emoji in Compose from a bundled drawable, a remote image loaded through Glide, or a
 * rounded neutral placeholder box. EmojiUiComponent picks the source. ImageFromUrl fetches Glide
 * headers from the provider on the IO dispatcher, shows the placeholder until they arrive, then
 * passes the URL and headers to GlideImage.
 */
package com.atlassian.mobilekit.emoji.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.emoji.data.EmojiGlideHeadersProvider
import com.atlassian.mobilekit.glideextensions.compose.GlideImage
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.emoji.Emoji
import com.bumptech.glide.load.model.Headers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Displays an emoji icon, or a void icon if not found.
 */
@Composable
fun EmojiUiComponent(
    modifier: Modifier,
    emoji: Emoji?,
    emojiSize: Dp,
    emojiGlideHeadersProvider: EmojiGlideHeadersProvider
) =
    when {
        emoji == null -> EmojiFallback(emojiSize)
        // The code treats a drawable id of 0 as no bundled resource, so a nonzero drawable wins
        // over imageUri when both are set.
        emoji.drawable != 0 ->
            Image(
                painter = painterResource(emoji.drawable),
                contentDescription = emoji.fallback,
                modifier = modifier.size(emojiSize)
            )
        emoji.imageUri != null -> ImageFromUrl(
            modifier.size(emojiSize),
            emoji.imageUri,
            emoji.fallback,
            emojiSize,
            emojiGlideHeadersProvider
        )
        else -> EmojiFallback(emojiSize)
    }

@Composable
private fun EmojiFallback(emojiSize: Dp) {
    // The caller's modifier is not applied here, and requiredSize ignores incoming constraints, so
    // the placeholder is exactly emojiSize square.
    Box(
        modifier = Modifier
            .requiredSize(emojiSize)
            .clip(RoundedCornerShape(8.dp))
            .background(AtlasTheme.tokens.background.neutral)
    )
}

@Composable
private fun ImageFromUrl(
    modifier: Modifier,
    url: String,
    fallbackText: String,
    emojiSize: Dp,
    provider: EmojiGlideHeadersProvider
) {
    // Headers start as null, which keeps the placeholder showing, and remember keeps the loaded
    // value across recompositions.
    val glideHeaders = remember { mutableStateOf<Headers?>(null) }
    // Keyed only on provider, so the fetch reruns when a different provider is passed, and
    // glideHeaders() runs on Dispatchers.IO.
    LaunchedEffect(provider) { launch(Dispatchers.IO) { glideHeaders.value = provider.glideHeaders() } }
    // Because url is not an effect key, a new url reuses headers that were already fetched.
    glideHeaders.value?.let { headers ->
        GlideImage(
            modifier,
            url,
            headers,
            fallbackText,
            ContentScale.Fit
        )
    } ?: EmojiFallback(emojiSize)
}
