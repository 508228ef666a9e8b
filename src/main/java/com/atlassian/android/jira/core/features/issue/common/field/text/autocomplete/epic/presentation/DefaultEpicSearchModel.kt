/*
 * Holds the state of the epic picker and fills it from epic searches scoped to the current
 * project. On construction it asks the interaction repository whether the onboarding prompt was
 * seen, and only then runs a first search with an empty query. Each search cancels the one in
 * flight and writes its suggestions back into state. All Rx work subscribes on the injected Io
 * scheduler, and clean() cancels both held subscriptions.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import com.atlassian.android.jira.core.arch.BaseState
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.EpicSearchState
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.EpicSuggestion
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.SearchEpics
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.di.EpicSearchNoneText
import kotlinx.coroutines.Dispatchers
import rx.Scheduler
import rx.Subscription
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class DefaultEpicSearchModel @JvmOverloads @Inject constructor(
    private val searchEpics: SearchEpics,
    getCurrentProject: GetCurrentProject,
    @Io private val scheduler: Scheduler,
    private val appInteractionRepository: AppInteractionRepository,
    @EpicSearchNoneText private val noneText: String,
    context: CoroutineContext = Dispatchers.Main
) : BaseState<EpicSearchState>(EpicSearchState(getCurrentProject.execute()), context), EpicSearchModel {

    /**
     * The search in flight, if any; each search call replaces it, so only the latest query's
     * results reach state.
     */
    private var subscription: Subscription? = null

    /**
     * Starts in the initializer, so the lookup begins as soon as the model is built; it is held so
     * that clean() can cancel it.
     */
    private var onboardingSubscription: Subscription = rxSingle {
        appInteractionRepository.hasInteractionPromptBeenSeen(InteractionPrompt.EPIC_BOTTOM_SHEET_ONBOARDING)
    }
        .subscribeOn(scheduler)
        .subscribe { hasOnboardingBeenSeen ->
            update { copy(showOnboarding = !hasOnboardingBeenSeen) }
            // The first search waits for the onboarding value, so showOnboarding is already set
            // when the first results are merged in.
            search("")
        }

    override fun clean() {
        super.clean()

        subscription?.unsubscribe()
        onboardingSubscription.unsubscribe()
    }

    override fun search(query: String) {
        withState {
            value = value.copy(loadingResults = true)
            // Cancelling the previous search stops an older, slower query from overwriting results
            // for the newer one.
            subscription?.unsubscribe()
            subscription = searchEpics.execute(value.currentProject.key, query)
                .subscribeOn(scheduler)
                .subscribe(
                    { epics ->
                        val newSuggestions = epics.toMutableList()
                        // An empty query offers a "none" entry to clear the epic
                        if (query.isEmpty()) {
                            newSuggestions.add(0, EpicSuggestion(null, noneText))
                        }
                        // Because the "none" entry is always added for an empty query, suggestions
                        // are never empty then. noEpicsAvailable reports the empty case instead, and a
                        // non-empty query with no epics leaves it false.
                        withState {
                            value = value.copy(
                                suggestions = newSuggestions,
                                noEpicsAvailable = query.isEmpty() && epics.isEmpty(),
                                showOnboarding = value.showOnboarding && query.isEmpty(),
                                loadingResults = false
                            )
                            // Showing onboarding once alongside results marks the prompt as seen,
                            // so the next model's lookup yields showOnboarding false.
                            if (value.showOnboarding) {
                                dismissOnboarding()
                            }
                        }
                    },
                    { error ->
                        update { copy(error = error, loadingResults = false) }
                    }
                )
        }
    }

    /**
     * Only records the selection in state; no search is triggered.
     */
    override fun setCurrentlySelectedEpic(currentlySelectedEpic: Epic?) {
        withState {
            value = value.copy(selectedEpic = currentlySelectedEpic)
        }
    }

    /**
     * The subscription is not stored, so clean() does not cancel this write.
     */
    internal fun dismissOnboarding() {
        rxCompletable {
            appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.EPIC_BOTTOM_SHEET_ONBOARDING)
        }
            .subscribeOn(scheduler)
            .subscribe { }
    }
}
