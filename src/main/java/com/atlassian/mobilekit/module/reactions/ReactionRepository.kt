/*
 * Wraps the reaction service to fetch, add and remove reactions, turning service responses into
 * Reaction objects, and serves emoji image metadata from a string cache before asking the service.
 * Fetches are tagged by target, so a newer fetch for the same target cancels the older one; add,
 * remove and metadata requests go out untagged.
 */
package com.atlassian.mobilekit.module.reactions

class ReactionRepository(private val reactionService: ReactionService, private val cache: Storage) {

    fun fetchReactions(reactionAri: ReactionAri, callback: Callback<List<Reaction>>) {
        val tag = createTag(reactionAri)

        // Cancelling first leaves only the latest fetch for a given container and object able to
        // deliver its result.
        reactionService.cancelRequestsByTags(setOf(tag))
        reactionService.fetchReactions(tag, reactionAri, reactionCallback(callback))
    }

    private fun createTag(reactionAri: ReactionAri): String {
        return "${reactionAri.containerAri}${reactionAri.objectAri}"
    }

    fun fetchImageMetadata(emojiId: String, callback: Callback<String>) {
        val data = cache.getString(emojiId)

        if (data != null) {
            callback.onSuccess(data)
        } else {
            reactionService.fetchImageMetadata(
                null,
                emojiId,
                object : Callback<String> {
                    override fun onSuccess(value: String) {
                        // A successful lookup is cached under the emoji id, so later calls answer
                        // from storage without a request; failures are not cached.
                        cache.putString(emojiId, value)
                        callback.onSuccess(value)
                    }

                    override fun onFailure(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }
                })
        }
    }

    fun addReaction(reactionAri: ReactionAri, emojiId: String, callback: Callback<List<Reaction>>) {
        reactionService.addReaction(null, reactionAri, emojiId, reactionCallback(callback))
    }

    fun removeReaction(reactionAri: ReactionAri, emojiId: String, callback: Callback<List<Reaction>>) {
        reactionService.removeReaction(null, reactionAri, emojiId, reactionCallback(callback))
    }

    // Maps service responses to reactions before handing them to the caller
    private fun reactionCallback(callback: Callback<List<Reaction>>) =
        object : Callback<List<ReactionResponse>> {
            override fun onSuccess(value: List<ReactionResponse>) {
                val retVal = value.map {
                    Reaction(id = it.id!!, count = it.count, emojiId = it.emojiId!!, isReacted = it.isReacted)
                }.toMutableList()

                callback.onSuccess(retVal)
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
}
