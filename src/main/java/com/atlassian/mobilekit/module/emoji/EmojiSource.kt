/*
 * Exposes the emoji provider as observable LiveData, together with media information for emojis.
 */
package com.atlassian.mobilekit.module.emoji

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.module.emoji.service.MediaInfo

interface EmojiSource {
    val liveData: LiveData<EmojiProvider>

    val emojiMediaInfo: MediaInfo
}
