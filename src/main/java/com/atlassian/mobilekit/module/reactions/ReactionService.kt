package com.atlassian.mobilekit.module.reactions

/**
 * Results and errors arrive through the callbacks, not as return values.
 */
interface ReactionService {
    /**
     * A [tag] can be used to [cancel requests][cancelRequestsByTags] before they are completed
     */
    fun fetchReactions(tag: String?, reactionAri: ReactionAri, callback: Callback<List<ReactionResponse>>)

    /**
     * A [tag] can be used to [cancel requests][cancelRequestsByTags] before they are completed
     */
    fun addReaction(
        tag: String?,
        reactionAri: ReactionAri,
        emojiId: String,
        callback: Callback<List<ReactionResponse>>
    )

    /**
     * A [tag] can be used to [cancel requests][cancelRequestsByTags] before they are completed
     */
    fun removeReaction(
        tag: String?,
        reactionAri: ReactionAri,
        emojiId: String,
        callback: Callback<List<ReactionResponse>>
    )

    /**
     * A [tag] can be used to [cancel requests][cancelRequestsByTags] before they are completed
     */
    fun fetchImageMetadata(tag: String?, emojiId: String, callback: Callback<String>)

    /**
     * A request started with a null tag cannot be named here, because the set holds only non-null
     * strings.
     */
    fun cancelRequestsByTags(tags: Set<String>)
}
