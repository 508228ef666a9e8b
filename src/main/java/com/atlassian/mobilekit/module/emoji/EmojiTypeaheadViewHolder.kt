package com.atlassian.mobilekit.module.emoji

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.emoji.databinding.EmojiTypeaheadItemBinding

/**
 * One typeahead row: the emoji's image and its short name. Each bind tracks one render of the
 * image; a recycled row aborts it and drops its image.
 */
class EmojiTypeaheadViewHolder(
    private val binding: EmojiTypeaheadItemBinding,
    experienceTracker: ConcurrentExperienceTracker,
) : RecyclerView.ViewHolder(binding.root) {

    private val ufoTracker = EmojiRenderListenerUfoTracker(experienceTracker, "emoji-typeahead")
    private var emojiLoadingBridge: EmojiLoadingBridge? = null

    fun bindTo(emoji: Emoji, emojiLoadingBridge: EmojiLoadingBridge) {
        this.emojiLoadingBridge = emojiLoadingBridge
        binding.shortName.text = emoji.shortName
        ufoTracker.start()
        emojiLoadingBridge.loadEmojiInto(emoji, binding.emojiImage, ufoTracker)
    }

    fun onRecycled() {
        emojiLoadingBridge?.clearEmojiFrom(binding.emojiImage)
        ufoTracker.abort("onRecycled")
    }
}
