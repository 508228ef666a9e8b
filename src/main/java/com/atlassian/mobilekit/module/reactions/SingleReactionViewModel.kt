/*
 * Holds the reaction list for one reaction ARI as a StateFlow of ReactionEvent lists and applies
 * react and unreact changes to it optimistically, before the repository call returns. Each change
 * builds a fresh list through modifyList, where only the touched emoji keeps an event type and
 * every other entry is reset to NONE, then publishes it through pushReactions. The repository
 * callbacks report each operation to a UFO experience tracker. When rollbackIfOperationFailed is
 * set, a failure runs a rollback on the main dispatcher that reverses the optimistic change
 * against the list as it is at that moment.
 */
package com.atlassian.mobilekit.module.reactions

import androidx.arch.core.util.Function
import com.atlassian.mobilekit.fabric.common.UUIDGenerator
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.analytics.atlassian.RestartableConcurrentExperienceTracker
import com.atlassian.mobilekit.module.reactions.ReactionUfoEvents.REACTIONS_ADD_EVENT
import com.atlassian.mobilekit.module.reactions.ReactionUfoEvents.REACTIONS_FETCHED_EVENT
import com.atlassian.mobilekit.module.reactions.ReactionUfoEvents.REACTIONS_REMOVE_EVENT
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SingleReactionViewModel(
    private val reactionAri: ReactionAri,
    private val repository: ReactionRepository,
    private val rollbackIfOperationFailed: Boolean,
    private val uuidGenerator: UUIDGenerator,
    internal val reactionComparator: Comparator<Reaction>,
    private val experienceTracker: ConcurrentExperienceTracker,
) {
    /**
     * Orders higher counts first and breaks ties by emojiId in ascending order. For example,
     * counts 5 and 2 give 2 - 5 = -3, so the reaction with 5 comes first.
     */
    object ReactionComparator : Comparator<Reaction> {
        override fun compare(reaction1: Reaction, reaction2: Reaction) =
            if (reaction1.count != reaction2.count) {
                reaction2.count - reaction1.count
            } else {
                reaction1.emojiId.compareTo(reaction2.emojiId)
            }
    }

    /**
     * As a StateFlow, it holds only the latest list and does not re-emit a list equal to the
     * current one.
     */
    private val mutableData: MutableStateFlow<List<ReactionEvent>> = MutableStateFlow(listOf())
    private val ufoTracker: ReactionsFetchUfoTracker = ReactionsFetchUfoTracker(experienceTracker)

    val reactionEvents: Flow<List<ReactionEvent>>
        get() = mutableData

    /**
     * Returns a copy of the current list, so lookups read a snapshot rather than the flow's own
     * list.
     */
    private val reactions: List<ReactionEvent>
        get() = ArrayList(mutableData.value)

    /**
     * Replaces the whole list with the fetched reactions, sorted by reactionComparator. The list
     * is published on the main dispatcher, but tracker success is reported right after the launch,
     * without waiting for the publish.
     */
    fun fetchExistingReactions() {
        ufoTracker.start()
        repository.fetchReactions(reactionAri, object : Callback<List<Reaction>> {
            override fun onSuccess(value: List<Reaction>) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Collections.sort sorts the received list in place and then returns it.
                    val sortedList = value.apply { Collections.sort(this, reactionComparator) }
                    pushReactions(sortedList.map { ReactionEvent(it) })
                }
                ufoTracker.success()
            }

            override fun onFailure(throwable: Throwable) {
                ufoTracker.fail()
            }
        })
    }

    /**
     * The rollback undoes the optimistic step only if the entry is still marked reacted. It
     * rebuilds reaction.react(), the same value that was pushed optimistically, and unreacts from
     * there.
     */
    private fun reactOnExistingReaction(reaction: Reaction) {
        val ufoTracker = ReactionsInteractionUfoTracker(experienceTracker)
        ufoTracker.start(REACTIONS_ADD_EVENT)
        reactOnExistingReactionOptimistically(reaction)
        val callback = CallbackFactory(ufoTracker) {
            val currentReaction = findReactionByEmojiId(reaction.emojiId)?.reaction
            if (currentReaction?.isReacted == true) {
                unreactOptimistically(reaction.react())
            }
        }
        repository.addReaction(reactionAri, reaction.emojiId, callback)
    }

    private fun reactOnExistingReactionOptimistically(reaction: Reaction) {
        modifyListAndPost(reaction.emojiId) {
            ReactionEvent(
                reaction.react(),
                ReactionEvent.EventType.REACT_EXISTING
            )
        }
    }

    /**
     * Restores a reaction whose removal failed. If the optimistic unreact dropped the entry, it is
     * added back as new. If the entry is present but unreacted, it is reacted on again. If it is
     * already reacted, nothing changes.
     */
    private fun rollbackUnreact(failedReaction: Reaction) {
        val emojiId = failedReaction.emojiId
        val reactionEvent = findReactionByEmojiId(emojiId)
        if (reactionEvent == null) {
            addNewReactionOptimistically(failedReaction)
        } else if (!reactionEvent.reaction.isReacted) {
            reactOnExistingReactionOptimistically(reactionEvent.reaction)
        }
    }

    /**
     * Does nothing if no entry has this emojiId. The tracker, optimistic update and repository
     * call run only for an existing entry.
     */
    fun unreact(emojiId: String) {
        findReactionByEmojiId(emojiId)?.reaction?.let { previous ->
            val ufoTracker = ReactionsInteractionUfoTracker(experienceTracker)
            ufoTracker.start(REACTIONS_REMOVE_EVENT)
            unreactOptimistically(previous)
            val callback = CallbackFactory(ufoTracker) {
                rollbackUnreact(previous)
            }
            repository.removeReaction(reactionAri, emojiId, callback)
        }
    }

    private fun unreactOptimistically(reaction: Reaction) {
        val reactionUnReacted = reaction.unreact()
        // A zero count removes the entry, because a null from the map function makes modifyList
        // skip it. Any other count replaces the entry with an UNREACT event.
        when (reactionUnReacted.count) {
            0 ->
                modifyListAndPost(reaction.emojiId) { null }
            else ->
                modifyListAndPost(reaction.emojiId) i@{ ReactionEvent(reactionUnReacted, ReactionEvent.EventType.UNREACT) }
        }
    }

    /**
     * Reports which path was taken. An unknown emoji is added as new. An already reacted one only
     * re-emits its unchanged reaction tagged REACT_EXISTING_REACTED, with no repository call.
     * Otherwise the existing entry is reacted on.
     */
    fun react(emojiId: String): EmojiState =
        when (val reaction = findReactionByEmojiId(emojiId)) {
            null -> {
                addNewReaction(emojiId)
                EmojiState.NEW
            }
            else -> {
                if (reaction.reaction.isReacted) {
                    modifyListAndPost(reaction.reaction.emojiId) {
                        ReactionEvent(
                            reaction.reaction,
                            ReactionEvent.EventType.REACT_EXISTING_REACTED
                        )
                    }
                    EmojiState.EXISTING_REACTED
                } else {
                    reactOnExistingReaction(reaction.reaction)
                    EmojiState.EXISTING_NOT_REACTED
                }
            }
        }

    /**
     * Creates a local reaction with a generated id, count 1 and reacted set to true. If the add
     * fails, the rollback passes that same reaction to unreactOptimistically, which removes the
     * entry when its unreacted count reaches zero.
     */
    private fun addNewReaction(emojiId: String) {
        val ufoTracker = ReactionsInteractionUfoTracker(experienceTracker)
        ufoTracker.start(REACTIONS_ADD_EVENT)
        val reaction =
            Reaction(
                uuidGenerator.next(),
                1,
                emojiId,
                true,
            )
        addNewReactionOptimistically(
            reaction
        )
        val callback = CallbackFactory(ufoTracker) {
            unreactOptimistically(reaction)
        }
        repository.addReaction(reactionAri, reaction.emojiId, callback)
    }

    /**
     * Appends the new entry at the end of the list without re-sorting, so it appears after the
     * existing reactions until the next fetch.
     */
    private fun addNewReactionOptimistically(reaction: Reaction) {
        val reactions = regenerateList()
        reactions.add(ReactionEvent(reaction, ReactionEvent.EventType.REACT_NEW))
        pushReactions(reactions)
    }

    private fun findReactionByEmojiId(emojiId: String): ReactionEvent? =
        reactions.firstOrNull { it.reaction.emojiId == emojiId }

    private fun modifyListAndPost(
        emojiId: String,
        mapFunction: Function<ReactionEvent, ReactionEvent?>
    ) {
        pushReactions(modifyList(emojiId, mapFunction))
    }

    /**
     * Produces a fresh mutable copy of the current list through modifyList with an identity map,
     * so new entries can be appended before pushing.
     */
    private fun regenerateList() = modifyList("") { it }

    /**
     * Builds a new list from the current flow value. Entries whose emojiId matches are passed
     * through mapFunction and dropped when it returns null. All other entries are copied with
     * EventType.NONE. For example, reacting on the second of three entries yields [NONE,
     * REACT_EXISTING, NONE].
     */
    private fun modifyList(
        emojiId: String,
        mapFunction: Function<ReactionEvent, ReactionEvent?>
    ): MutableList<ReactionEvent> {
        val newReactions = ArrayList<ReactionEvent>(mutableData.value.size)
        mutableData.value.forEach {
            if (emojiId == it.reaction.emojiId) {
                val value: ReactionEvent? = mapFunction.apply(it)
                value?.let { result ->
                    newReactions.add(result)
                }
            } else {
                newReactions.add(ReactionEvent(it.reaction, ReactionEvent.EventType.NONE))
            }
        }
        return newReactions
    }

    /**
     * A null argument publishes an empty list. The list is wrapped as unmodifiable before it is
     * published. For a StateFlow, tryEmit never fails.
     */
    internal fun pushReactions(reactionEvents: List<ReactionEvent>?) {
        mutableData.tryEmit(Collections.unmodifiableList(reactionEvents.orEmpty()))
    }

    /**
     * Used when rollback is disabled. It only reports the outcome to the tracker and leaves the
     * optimistic state in place.
     */
    private class IgnoredCallback(private val ufoTracker: ReactionsInteractionUfoTracker) :
        Callback<List<Reaction>> {
        override fun onSuccess(value: List<Reaction>) {
            ufoTracker.success()
        }

        override fun onFailure(throwable: Throwable) {
            ufoTracker.fail()
        }
    }

    /**
     * Tracks the fetch experience under REACTIONS_FETCHED_EVENT with empty attribute maps. A
     * failure is reported with error code -1.
     */
    class ReactionsFetchUfoTracker(
        experienceTracker: ConcurrentExperienceTracker
    ) : RestartableConcurrentExperienceTracker(
        experienceTracker
    ) {
        companion object

        fun start() {
            start(REACTIONS_FETCHED_EVENT, "cancelled", mapOf())
        }

        fun success() {
            success(
                mapOf()
            )
        }

        fun fail() {
            fail(
                ExperienceError(
                    -1,
                    "Reactions fetch failed"
                )
            )
        }
    }

    /**
     * Tracks one add or remove interaction. A new instance is created for each call, and the event
     * passed to start selects the experience.
     */
    class ReactionsInteractionUfoTracker(
        experienceTracker: ConcurrentExperienceTracker
    ) : RestartableConcurrentExperienceTracker(
        experienceTracker
    ) {
        companion object

        fun start(event: ExperienceEvent) {
            start(
                event,
                "Tracking restarted",
                mapOf()
            )
        }

        fun success() {
            success(
                mapOf()
            )
        }

        fun fail() {
            fail(ExperienceError(-1, "Reactions interact failed"))
        }
    }

    /**
     * On failure, marks the tracker failed on the calling thread, then runs the rollback on the
     * main dispatcher, and only when reactionAri equals the value returned by currentAriProvider.
     */
    private class RollbackExecutingCallback(
        private val reactionAri: ReactionAri,
        private val currentAriProvider: () -> ReactionAri?,
        private val ufoTracker: ReactionsInteractionUfoTracker,
        private val rollback: (Throwable) -> Unit
    ) :
        Callback<List<Reaction>> {
        override fun onSuccess(value: List<Reaction>) {
            ufoTracker.success()
        }

        override fun onFailure(throwable: Throwable) {
            ufoTracker.fail()
            GlobalScope.launch(Dispatchers.Main) {
                if (reactionAri == currentAriProvider()) {
                    rollback(throwable)
                }
            }
        }
    }

    /**
     * Chooses the callback type from rollbackIfOperationFailed. The provider passed in returns
     * this view model's own reactionAri.
     */
    private fun CallbackFactory(
        ufoTracker: ReactionsInteractionUfoTracker,
        rollback: (Throwable) -> Unit
    ): Callback<List<Reaction>> =
        if (rollbackIfOperationFailed) {
            RollbackExecutingCallback(reactionAri, { reactionAri }, ufoTracker, rollback)
        } else {
            IgnoredCallback(ufoTracker)
        }
}
