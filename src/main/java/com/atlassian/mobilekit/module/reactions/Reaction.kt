/*
 * Holds one emoji's reaction count and whether the user reacted; react and unreact return new
 * adjusted copies.
 */
package com.atlassian.mobilekit.module.reactions

data class Reaction(private val id: String, val count: Int, val emojiId: String, val isReacted: Boolean) {

    fun react() = Reaction(id, count + 1, emojiId, true)

    fun unreact() = Reaction(id, count - 1, emojiId, false)
}
