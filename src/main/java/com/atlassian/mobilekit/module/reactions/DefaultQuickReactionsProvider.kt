/*
 * Supplies a fixed list of six quick reactions, each pairing an emoji ID with a bundled drawable
 * resource, kept in the order shown.
 */
package com.atlassian.mobilekit.module.reactions

internal object DefaultQuickReactionsProvider : QuickReactionsProvider {

    /**
     * Built once when the object first loads and shared by all callers.
     */
    override val quickReactions: List<QuickReaction> = listOf(
            QuickReaction("1f44d", R.drawable.thumbsup), // Thumbs up
            QuickReaction("1f44e", R.drawable.thumbsdown), // Thumbs down
            QuickReaction("1f525", R.drawable.fire), // Fire
            QuickReaction("1f60d", R.drawable.heart_eyes), // Heart eyes
            QuickReaction("1f602", R.drawable.joy), // Joy
            QuickReaction("1f622", R.drawable.cry) // Cry
    )
}
