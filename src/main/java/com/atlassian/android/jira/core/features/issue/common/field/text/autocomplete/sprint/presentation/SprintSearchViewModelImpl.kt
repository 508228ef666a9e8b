/*
 * Backs the sprint picker by keeping a single SprintSearchState in a StateFlow, filling it from an
 * onboarding lookup and from sprint searches, and sending one-off results through two
 * Command-backed flows. Construction starts the onboarding lookup, which then triggers the first
 * empty-query search, and each later search replaces the one still running. Picking a sprint
 * either emits it at once or holds it in state behind a scope warning. The dialog callbacks then
 * confirm or cancel that held sprint.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.GetCurrentProject
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.experimentsclient.discovery.AppInteractionUseCase
import com.atlassian.jira.infrastructure.experimentsclient.discovery.InteractionPrompt
import com.atlassian.jira.infrastructure.model.Command
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SprintSearchViewModelImpl @Inject constructor(
    private val sprintPickerFieldSearchUseCase: SprintPickerFieldSearchUseCase,
    private val appInteractionUseCase: AppInteractionUseCase,
    private val getCurrentProject: GetCurrentProject,
    private val tracker: JiraUserEventTracker,
    private val sprintFeatureFlagConfig: SprintFeatureFlagConfig,
    private val sprintScopeWarningTransformer: SprintScopeWarningTransformer,
) : ViewModel(), SprintSearchViewModel {

    /**
     * Holds the running search so that a newer query can cancel it before its result overwrites
     * newer state.
     */
    private var searchJob: Job? = null

    private val _sprintSelectedEvent = Command<BasicSprint?>()
    override val sprintSelectedEvent: Flow<BasicSprint?> = _sprintSelectedEvent.asFlow()

    private val _sprintScopeWarningDialogDismissedEvent = Command<SprintSearchState.SprintScopeWarningDialogEvent>()
    override val sprintScopeWarningDialogDismissedEvent: Flow<SprintSearchState.SprintScopeWarningDialogEvent> =
        _sprintScopeWarningDialogDismissedEvent.asFlow()

    /**
     * Onboarding starts as shown and is corrected once the stored flag is read. The project name
     * is read once, when the object is built.
     */
    private val _state = MutableStateFlow(
        SprintSearchState(
            showOnboarding = true,
            projectName = getCurrentProject.execute().name
        )
    )
    override val stateFlow: StateFlow<SprintSearchState>
        get() = _state.asStateFlow()

    private var onboardingJob: Job? = null

    init {
        // The initial search is started inside onSuccess, so the first result is merged with the
        // real showOnboarding value rather than the default.
        onboardingJob = viewModelScope.launch {
            val result = try {
                Result.success(
                    appInteractionUseCase.hasInteractionPromptBeenSeen(InteractionPrompt.SPRINT_BOTTOM_SHEET_ONBOARDING)
                )
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
            result.onSuccess { hasBeenSeen ->
                _state.value = _state.value.copy(showOnboarding = !hasBeenSeen)

                // Initially fetch the list of sprints.
                search("")
            }
        }

        // Sends the feature flag exposure event once per view model instance.
        trackVariant()
    }

    override fun onCleared() {
        super.onCleared()

        // Stops pending work so that it cannot write state after the view model is cleared.
        searchJob?.cancel()
        onboardingJob?.cancel()
    }

    override fun search(query: String) {
        // Loading and the new text are shown at once, before the request runs; the old lists stay
        // visible until the result arrives.
        _state.value = _state.value.copy(searchText = query, loadingResults = true)

        // Only typed, non-blank queries are tracked, so the automatic empty search from init
        // records no event.
        if (query.isNotBlank()) {
            tracker.trackUIEvent(screen = AnalyticsScreenTypes.SprintPicker, action = AnalyticAction.Searched(AnalyticSubject.SCREEN))
        }

        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = try {
                Result.success(
                    sprintPickerFieldSearchUseCase.execute(query = query, projectKey = getCurrentProject.execute().key)
                )
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
            // The "none" option and the empty notice apply only to an empty query. For example,
            // query "abc" with no matches gives noSprintsAvailable false: nothing matched, not no
            // sprints.
            result.onSuccess { suggestions ->
                _state.value = _state.value.copy(
                    mostRelevantSprints = suggestions.mostRelevantSprints,
                    lessRelevantSprints = suggestions.lessRelevantSprints,
                    showNone = query.isEmpty(),
                    error = null,
                    noSprintsAvailable = suggestions.mostRelevantSprints.isEmpty() && suggestions.lessRelevantSprints.isEmpty() && query.isEmpty(),
                    showOnboarding = _state.value.showOnboarding && (query.isEmpty()),
                    loadingResults = false,
                    isProjectTeamManaged = suggestions.isProjectTeamManaged
                )

                // Onboarding stays visible only after an empty-query result. It is then stored as
                // seen right away, so it appears on one successful load only.
                if (_state.value.showOnboarding) {
                    dismissOnboarding()
                }
            }
            // A failure keeps the previous sprint lists and only ends loading and records the
            // error.
            result.onFailure { error ->
                _state.value = _state.value.copy(loadingResults = false, error = error)
            }
        }
    }

    override fun setCurrentlySelectedSprint(currentlySelectedSprint: BasicSprint?) {
        _state.value = _state.value.copy(selectedSprint = currentlySelectedSprint)
    }

    override fun setCurrentIssueKey(issueKey: String?) {
        _state.value = _state.value.copy(currentIssueKey = issueKey)
    }

    override fun onSprintSelected(sprint: SprintSuggestion?) {
        // Comparing ids also covers null: clearing the sprint while none is selected returns here.
        if (sprint?.sprint?.id == _state.value.selectedSprint?.id) {
            // Sprint selection did not actually change
            return
        }

        // A missing issue key counts as a new issue when the warning is chosen.
        val sprintScopeWarning = sprintScopeWarningTransformer.getSprintScopeWarning(
            projectKey = getCurrentProject.execute().key,
            newSprintSuggestion = sprint,
            currentSprint = _state.value.selectedSprint,
            isNewIssue = _state.value.currentIssueKey == null,
        )

        // With no warning, the choice is emitted directly. Otherwise, the warning and the pending
        // suggestion are stored so that the dialog can show and later resolve them.
        if (sprintScopeWarning == SprintScopeWarning.None) {
            _sprintSelectedEvent(sprint?.sprint)
        } else {
            with(tracker) {
                trackSprintScopeWarningViewed(
                    this, isTeamManaged = _state.value.isProjectTeamManaged,
                    sprintWarning = sprintScopeWarning
                )
            }
            _state.value = _state.value.copy(
                sprintScopeWarning = sprintScopeWarning,
                newlySelectedSprint = sprint
            )
        }
    }

    /**
     * Emits the sprint stored by onSprintSelected. It must follow a warning being set, because
     * tracking unwraps sprintScopeWarning with !!.
     */
    override fun sprintScopeWarningDialogConfirmed() {
        trackSprintScopeWarningAction(isSprintChanged = true)
        _sprintScopeWarningDialogDismissedEvent(SprintSearchState.SprintScopeWarningDialogEvent.Confirm(
            sprint = _state.value.newlySelectedSprint?.sprint
        ))
    }

    override fun sprintScopeWarningDialogCanceled() {
        trackSprintScopeWarningAction(isSprintChanged = false)
        // Cancel carries no sprint, and the state is left untouched here.
        _sprintScopeWarningDialogDismissedEvent(SprintSearchState.SprintScopeWarningDialogEvent.Cancel)
    }

    /**
     * Persistently remember that the user has seen the onboarding.
     */
    private fun dismissOnboarding() {
        // Errors are handled with nonFatalOrThrow and not reported. The state already hides
        // onboarding, whether or not saving succeeds.
        viewModelScope.launch {
            try {
                appInteractionUseCase.markInteractionPromptAsSeen(InteractionPrompt.SPRINT_BOTTOM_SHEET_ONBOARDING)
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
            }
        }
    }

    private fun trackSprintScopeWarningAction(isSprintChanged: Boolean) {
        // Reuses the team-managed flag from the last successful search and the warning stored when
        // the dialog was opened.
        with(tracker) {
            trackSprintScopeWarningAction(
                this, isTeamManaged = _state.value.isProjectTeamManaged,
                sprintWarning = _state.value.sprintScopeWarning!!,
                isConfirmed = isSprintChanged
            )
        }
    }

    private fun trackVariant() {
        // Records the flag key with the flag's value read at call time, under the view issue
        // screen.
        tracker.trackEvent(
            AnalyticsScreenTypes.ViewIssue,
            AnalyticAction.Exposed(AnalyticSubject.FEATURE),
            attributes = mapOf(
                "flagKey" to SprintFeatureFlagConfig.SPRINT_NEW_EXPERIENCE.identifier,
                "value" to sprintFeatureFlagConfig.isNewSprintExperienceEnabled()
            )
        )
    }
}
