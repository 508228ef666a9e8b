/*
 * Routes per-ARI reaction requests to one SingleReactionViewModel per ARI, created on first use
 * and then reused for the life of this ViewModel. Every delegate shares one ReactionRepository
 * backed by the companion-held storage, so cached reactions are shared across all instances of
 * this class in the process. When no emoji drawable provider is passed, a default provider built
 * on that same repository and a GlideImageLoader is used.
 */
package com.atlassian.mobilekit.module.reactions

import androidx.lifecycle.ViewModel
import com.atlassian.mobilekit.fabric.common.UUIDGenerator
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import kotlinx.coroutines.flow.Flow

class ReactionViewModel(
    reactionService: ReactionService,
    reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider? = null,
    private val rollbackIfOperationFailed: Boolean = false,
    private val uuidMaker: UUIDGenerator = uuidGenerator,
    private val reactionComparator: Comparator<Reaction> = SingleReactionViewModel.ReactionComparator,
    private val experienceTracker: ConcurrentExperienceTracker) : ViewModel() {

    /**
     * This overload takes every argument except the comparator and fills in the default
     * ReactionComparator.
     */
    constructor(
        reactionService: ReactionService,
        reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider?,
        rollbackIfOperationFailed: Boolean,
        uuidMaker: UUIDGenerator,
        experienceTracker: ConcurrentExperienceTracker
    ) : this(
        reactionService,
        reactionEmojiDrawableProvider,
        rollbackIfOperationFailed,
        uuidMaker,
        reactionComparator = SingleReactionViewModel.ReactionComparator,
        experienceTracker = experienceTracker
    )

    /**
     * The repository wraps the companion cache, so a new ViewModel starts with reactions that
     * earlier instances already stored.
     */
    private val repository = ReactionRepository(reactionService, cache)

    val reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider =
        reactionEmojiDrawableProvider ?: DefaultReactionEmojiDrawableProvider(repository, GlideImageLoader())

    /**
     * Delegates are keyed by ARI and never removed. getOrPut returns the same delegate, and so the
     * same event flow, for repeated calls with an equal ARI.
     */
    private val delegates = mutableMapOf<ReactionAri, SingleReactionViewModel>()

    private fun delegateForAri(reactionAri: ReactionAri) =
        delegates.getOrPut(reactionAri) {
            SingleReactionViewModel(reactionAri, repository, rollbackIfOperationFailed, uuidMaker, reactionComparator, experienceTracker)
        }

    /**
     * Returns a [Flow] of [ReactionEvent]s for a given [ReactionAri]
     */
    fun reactionsForAri(reactionAri: ReactionAri): Flow<List<ReactionEvent>> = delegateForAri(reactionAri).reactionEvents

    /**
     * Fetches all the reactions for a given [reactionAri]
     */
    fun fetchExistingReactions(reactionAri: ReactionAri) {
        delegateForAri(reactionAri).fetchExistingReactions()
    }

    /**
     * Add a new reaction to a given [reactionAri]
     */
    fun react(reactionAri: ReactionAri, emojiId: String): EmojiState {
        // The EmojiState returned by the delegate is passed straight through to the caller.
        return delegateForAri(reactionAri).react(emojiId)
    }

    /**
     * Remove a reaction from a given [reactionAri]
     */
    fun unreact(reactionAri: ReactionAri, emojiId: String) {
        delegateForAri(reactionAri).unreact(emojiId)
    }

    companion object {
        // Storage for reactions persists across multiple instances of ReactionViewModel.
        private val cache: Storage = InMemoryStorage()
    }
}
