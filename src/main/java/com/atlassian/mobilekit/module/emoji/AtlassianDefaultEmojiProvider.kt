package com.atlassian.mobilekit.module.emoji

/**
 * The emoji shipped with the app come from a separate emoji bundle that is not in this tree: there
 * is no bundled list to give, so asking for it fails and the emoji list keeps those fetched before.
 */
object AtlassianDefaultEmojiProvider {
    class BundleEmoji {
        val emojis: List<Emoji>
            get() = throw UnsupportedOperationException("No emoji bundle in this build")
    }
}
