package com.atlassian.mobilekit.emoji.data

import com.atlassian.mobilekit.emoji.EmojiDataProvider
import com.atlassian.mobilekit.module.emoji.EmojiSource
import com.atlassian.mobilekit.module.emoji.service.MediaInfo
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders

class EmojiGlideHeadersProvider private constructor(
    private val mediaInfoProvider: suspend () -> MediaInfo?,
) {

    /**
     * @param emojiSource [EmojiSource] that will provide media info for auth headers
     */
    constructor(emojiSource: EmojiSource) : this({ emojiSource.emojiMediaInfo })

    /**
     * @param emojiDataProvider [EmojiDataProvider] that will provide media info for auth headers
     */
    constructor(emojiDataProvider: EmojiDataProvider) : this({ emojiDataProvider.getEmojiMediaInfo() })

    private var cachedJwt: String? = null
    private var cachedHeaders: Headers? = null

    suspend fun glideHeaders(): Headers {
        val mediaInfo = mediaInfoProvider()

        // Headers are built on the first call and rebuilt only when the JWT differs from the last
        // one seen.
        val updateRequired = cachedHeaders == null || cachedJwt != mediaInfo?.jwt
        if (updateRequired) {
            cachedJwt = mediaInfo?.jwt
            val headersBuilder = LazyHeaders.Builder()
            // Null or empty values add no header. A clientId change alone, with the same JWT, does
            // not rebuild the headers.
            if (!mediaInfo?.clientId.isNullOrEmpty()) {
                headersBuilder.addHeader("X-Client-Id") { mediaInfo?.clientId }
            }
            if (!mediaInfo?.jwt.isNullOrEmpty()) {
                headersBuilder.addHeader("Authorization") { "Bearer ${mediaInfo?.jwt}" }
            }
            cachedHeaders = headersBuilder.build()
        }

        // Null only if no rebuild has happened yet; empty headers are returned then.
        return cachedHeaders ?: LazyHeaders.Builder().build()
    }
}
