/*
 * Receives the updated reaction list for the identified target.
 */
package com.atlassian.mobilekit.module.reactions

interface ReactionObserver {

    fun onReactionsUpdated(reactionAri: ReactionAri, reactions: List<Reaction>)
}
