/*
 * Keeps the sprint picker's state and runs sprint searches on the IO scheduler, publishing each
 * result as a new SprintSearchState. On creation it reads whether the sprint onboarding prompt has
 * been seen, sets showOnboarding, and then starts an empty search whether the read succeeds or
 * fails. Each new search cancels the one still running, so only the latest query's result reaches
 * the state. When an empty-query result arrives with onboarding still shown, the prompt is marked
 * as seen. clean stops the search and the onboarding read.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.arch.BaseState
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Single
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.AllSprintSuggestions
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SearchSprints
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di.SprintSearchNoneText
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import rx.Scheduler
import rx.Subscription

internal class DefaultSprintSearchModel @JvmOverloads constructor(
    private val searchSprints: SearchSprints,
    @Io private val scheduler: Scheduler,
    private val appInteractionRepository: AppInteractionRepository,
    @SprintSearchNoneText internal val noneText: String,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseState<SprintSearchState>(SprintSearchState(), coroutineContext), SprintSearchModel {

    private var subscription: Subscription? = null
    private var onboardingSubscription: Subscription

    init {
        // The first search starts only from these callbacks, so showOnboarding is already set when
        // its result arrives.
        onboardingSubscription = appInteractionRepository.hasInteractionPromptBeenSeen(InteractionPrompt.SPRINT_BOTTOM_SHEET_ONBOARDING)
            .toV1Single()
            .subscribeOn(scheduler)
            .subscribe({ hasOnboardingBeenSeen ->
                // If the user hasn't seen the onboarding before, display it
                update { copy(showOnboarding = !hasOnboardingBeenSeen) }
                search("")
            }, {
                // The flag could not be read; start the first search without the onboarding.
                search("")
            })
    }

    override fun clean() {
        super.clean()
        subscription?.unsubscribe()
        // Also cancels a flag read that is still pending, so its callbacks cannot start a search
        // after cleanup.
        onboardingSubscription.unsubscribe()
    }

    override fun search(query: String) {
        withState {
            value = value.copy(isLoading = true)
        }
        // Dropping the previous subscription stops a slower, older response from overwriting a
        // newer query's result.
        subscription?.unsubscribe()
        subscription = searchSprints.execute(query)
            .subscribeOn(scheduler)
            .subscribe({ suggestions: AllSprintSuggestions ->
                withState {
                    // Example: query "" with no sprints gives noneSprint with noneText and
                    // noResults true; query "abc" with no sprints gives noneSprint null, noResults
                    // false, and hides onboarding.
                    value = value.copy(
                        activeSprints = suggestions.activeSprints,
                        futureSprints = suggestions.futureSprints,
                        noneSprint = if (query.isEmpty()) SprintSuggestion(null, noneText) else null,
                        // No results only trigger on initial queries
                        noResults = suggestions.activeSprints.isEmpty() && suggestions.futureSprints.isEmpty()
                                && query.isEmpty(),
                        showOnboarding = value.showOnboarding && query.isEmpty(),
                        isLoading = false)
                    // Only dismiss the onboarding step once we're done
                    if (value.showOnboarding) {
                        // Reached only for an empty query while the prompt is unseen, so it is
                        // marked seen only after it was shown. The state keeps showOnboarding
                        // true.
                        dismissOnboarding()
                    }
                }
            }, { error ->
                update {
                    // The earlier sprint lists stay in the state; only error and isLoading change.
                    copy(
                        error = error,
                        isLoading = false)
                }
            })
    }

    /**
     * Only stores the selection; it starts no search and leaves the sprint lists as they are.
     */
    override fun setCurrentlySelectedSprint(currentlySelectedSprint: BasicSprint?) {
        withState {
            value = value.copy(currentlySelectedSprint = currentlySelectedSprint)
        }
    }

    private fun dismissOnboarding() {
        // The completion result is not used, and the state is not changed here.
        appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.SPRINT_BOTTOM_SHEET_ONBOARDING)
            .toV1Completable()
            .subscribeOn(scheduler)
            .subscribe {}
    }
}
