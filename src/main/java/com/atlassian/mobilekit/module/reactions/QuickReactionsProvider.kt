/*
 * Supplies the quick reactions, each an emoji id paired with a drawable.
 */
package com.atlassian.mobilekit.module.reactions

interface QuickReactionsProvider {
    val quickReactions: List<QuickReaction>
}
