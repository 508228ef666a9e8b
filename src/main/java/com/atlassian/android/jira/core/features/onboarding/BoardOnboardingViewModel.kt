/*
 * Decides which onboarding prompt, if any, a board screen shows. When the shared State first
 * carries a display board, that board's interaction count is bumped and the OnboardingType queue
 * is walked in order. Each type's Rx condition runs on the io scheduler, and the first one that
 * yields true is tracked and written to currentOnboarding, which drives the two Boolean LiveData
 * the UI observes. onCleared must be called to detach the forever observer and cancel a pending
 * check.
 */
package com.atlassian.android.jira.core.features.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.isAgilityWithBacklogEnabled
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.Queue
import kotlin.properties.Delegates
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.subscriptions.Subscriptions
import javax.inject.Inject

private const val TAG = "BoardOnboardingViewModel"

/**
 * Compared with >=, so a board without the backlog enabled qualifies once its recorded interaction
 * count reaches 8; a count of 7 does not.
 */
private const val BACKLOG_TOOLTIP_INTERACTION_THRESHOLD = 8

class BoardOnboardingViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val appInteractionRepository: AppInteractionRepository,
    private val state: MutableLiveData<State>,
    @Io
    private val ioScheduler: Scheduler,
    @Main
    private val mainScheduler: Scheduler,
    private val boardTracker: BoardTracker
) : BoardOnboardingViewModelInterface {

    /**
     * Holds the one type chosen for display; it stays unset when no condition passes, which leaves
     * both flags false.
     */
    private val currentOnboarding = MutableLiveData<OnboardingType>()

    override val showMultipleBoardOnboarding: LiveData<Boolean> =
        createOnboardingLiveData(OnboardingType.MULTIPLE_BOARDS)

    override val showBacklogOnboarding: LiveData<Boolean> =
        createOnboardingLiveData(OnboardingType.BACKLOG)

    // ensure we always unsubscribe the existing subscription when we reassign
    private var onboardingSubscription: Subscription by Delegates.observable(Subscriptions.unsubscribed()) { _, old, new ->
        if (new != old) old.unsubscribe()
    }

    /**
     * Acts only on the first State that carries a display board, because displayBoard is never
     * reset. The count is therefore bumped and onboarding checked once per view model, even if the
     * board later changes.
     */
    private val boardInfoObserver = object : Observer<State> {
        private var displayBoard: DisplayBoard? = null

        override fun onChanged(state: State) {
            if (state.displayBoard != null && displayBoard == null) {
                displayBoard = state.displayBoard
                updateBoardInteractionCount(BoardMeta(state.boardInfo, state.displayBoard.unfilteredBoard))
            }
        }
    }

    init {
        // With no lifecycle owner, the observer stays attached until onCleared removes it.
        state.observeForever(boardInfoObserver)
    }

    /**
     * Starts at false and is true only while currentOnboarding equals the given type, so at most
     * one exposed flag is true at a time.
     */
    private fun createOnboardingLiveData(onboardingType: OnboardingType): LiveData<Boolean> {
        return MediatorLiveData<Boolean>().apply {
            value = false

            addSource(currentOnboarding) {
                value = it == onboardingType
            }
        }
    }

    override fun markMultipleBoardOnboardingAsSeen() {
        rxCompletable { appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.BOARD_MULTIPLE_BOARDS_IN_PROJECT) }.subscribe()
    }

    override fun markBacklogOnboardingAsSeen() {
        rxCompletable { appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.VISIT_BACKLOG) }.subscribe()
    }

    fun onCleared() {
        state.removeObserver(boardInfoObserver)
        onboardingSubscription?.unsubscribe()
    }

    private fun checkOnboarding(boardMeta: BoardMeta) {
        checkNextOnboarding(OnboardingType.createOnboardingConditionsQueue(), boardMeta)
    }

    /**
     * Polls one type per call and recurses only when its condition is false, so types are tried
     * strictly one after another. For example, if MULTIPLE_BOARDS yields false and BACKLOG yields
     * true, the backlog flag is shown. An error is logged and ends the chain without trying later
     * types.
     */
    private fun checkNextOnboarding(queue: Queue<OnboardingType>, boardMeta: BoardMeta) {
        val nextOnboarding = queue.poll()

        if (nextOnboarding != null) {
            // Reassigning unsubscribes the previous check through the observable delegate.
            onboardingSubscription = nextOnboarding.conditionFactory(this, boardMeta)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    {
                        if (it) {
                            boardTracker.trackEvent(nextOnboarding.trackingEventName)
                            currentOnboarding.value = nextOnboarding
                        } else {
                            checkNextOnboarding(queue, boardMeta)
                        }
                    },
                    { logError(it) }
                )
        }
    }

    private fun updateBoardInteractionCount(boardMeta: BoardMeta) {
        // Incrementing before checkOnboarding means the threshold check already counts this visit.
        rxCompletable { appInteractionRepository.incrementInteractionCount(uniqueKey(boardMeta.description)) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ checkOnboarding(boardMeta) }, { logError(it) })
    }

    /**
     * True only when the board picker count is zero, more than one board exists and the prompt is
     * unseen. The recent projects and boards fetch completes before any of these are read.
     */
    internal fun showMultipleBoardsOnboardingCondition(): Single<Boolean> {
        return with(appInteractionRepository) {
            rxSingle { getInteractionCount("boards.picker.open") }
                .flatMap { satisfiedMultipleBoardsOnboardingConditions(it) }
                .flatMap { boardMultiple ->
                    rxSingle { hasInteractionPromptBeenSeen(InteractionPrompt.BOARD_MULTIPLE_BOARDS_IN_PROJECT) }
                        .map { seen -> !seen && boardMultiple }
                }
        }.let { fetchRecentProjects ->
            projectRepository.fetchRecentProjectsAndUserCentricBoards().andThen(fetchRecentProjects)
        }
    }

    internal fun showBacklogOnboarding(boardMeta: BoardMeta): Single<Boolean> =
        rxSingle { appInteractionRepository.hasInteractionPromptBeenSeen(InteractionPrompt.VISIT_BACKLOG) }
            .flatMap { seenInteractionPrompt -> satisfiedBacklogOnboardingConditions(seenInteractionPrompt, boardMeta) }

    private fun satisfiedMultipleBoardsOnboardingConditions(boardPickerInteractionCount: Int): Single<Boolean> =
        if (boardPickerInteractionCount == 0) {
            // Reads only the first emission; for example, a total of 2 boards gives true and 1
            // gives false.
            projectRepository.recentProjectsAndUserCentricBoards().first().toSingle()
                .map { numberOfBoards -> numberOfBoards.totalNumberOfBoards > 1 }
        } else {
            Single.just(false)
        }

    private fun satisfiedBacklogOnboardingConditions(seenInteractionPrompt: Boolean, boardMeta: BoardMeta) =
        if (boardMeta.unfilteredBoard.isAgilityWithBacklogEnabled()) {
            Single.just(!seenInteractionPrompt)
        } else {
            reachedInteractionThresholdAndNotSeenPrompt(seenInteractionPrompt, BACKLOG_TOOLTIP_INTERACTION_THRESHOLD, boardMeta.description)
        }

    private fun reachedInteractionThresholdAndNotSeenPrompt(seenInteractionPrompt: Boolean, threshold: Int, boardInfo: BoardInfo): Single<Boolean> =
        rxSingle { appInteractionRepository.getInteractionCount(uniqueKey(boardInfo)) }
            .map { interactionCount -> interactionCount >= threshold && !seenInteractionPrompt }

    /**
     * Joins id and module key, for example id 10 with module key scrum gives 10_scrum. Both
     * incrementing and reading the count use this key.
     */
    private fun uniqueKey(boardInfo: BoardInfo) = "${boardInfo.id}_${boardInfo.moduleKey}"

    private fun logError(throwable: Throwable) {
        Sawyer.safe.wtf(TAG, throwable, "Onboarding Subscription Error")
    }
}
