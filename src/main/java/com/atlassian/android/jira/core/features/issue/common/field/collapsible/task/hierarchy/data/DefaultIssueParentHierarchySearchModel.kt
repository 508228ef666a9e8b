/*
 * Holds the state behind searching for and choosing an issue's parent. The state starts from the
 * project hierarchy, the issue id and the current parent task. Setup first asks the interaction
 * repository whether the onboarding prompt was seen, then runs an empty-query search. Each search
 * picks which issue types may be parents, replaces any search still running, and writes
 * suggestions, loading, onboarding and error back into the state. Parent updates and cleanup use
 * the same Rx subscriptions, all run on the injected scheduler.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.arch.BaseState
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Single
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.features.issue.common.data.project.GetProjectHierarchy
import com.atlassian.android.jira.core.features.issue.common.data.project.HierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.issueTypesOnSameLevel
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di.ParentIssueNoneText

import kotlinx.coroutines.Dispatchers

import rx.Scheduler
import rx.Subscription

import kotlin.coroutines.CoroutineContext

class DefaultIssueParentHierarchySearchModel(
    private val searchIssueParent: SearchIssueParent,
    private val updateIssueParent: UpdateIssueParent,
    getProjectHierarchy: GetProjectHierarchy,
    getIssueId: GetIssueId,
    getIssueParentTask: GetIssueParentTask,
    private val noneText: String,
    private val scheduler: Scheduler,
    private val appInteractionRepository: AppInteractionRepository,
    context: CoroutineContext = Dispatchers.Main
) : BaseState<IssueParentHierarchySearchState>(
    initialState(getProjectHierarchy, getIssueId, getIssueParentTask),
    context
), IssueParentHierarchySearchModel {

    /**
     * Constructor used for injection: the qualifiers select the none text and the Io scheduler,
     * and the coroutine context is fixed to Dispatchers.Main.
     */
    constructor(
        searchIssueParent: SearchIssueParent,
        updateIssueParent: UpdateIssueParent,
        getProjectHierarchy: GetProjectHierarchy,
        getIssueId: GetIssueId,
        getIssueParentTask: GetIssueParentTask,
        @ParentIssueNoneText noneText: String,
        @Io scheduler: Scheduler,
        appInteractionRepository: AppInteractionRepository
    ) : this(
        searchIssueParent,
        updateIssueParent,
        getProjectHierarchy,
        getIssueId,
        getIssueParentTask,
        noneText,
        scheduler,
        appInteractionRepository,
        Dispatchers.Main
    )

    /**
     * Search and update each keep only their latest subscription, unsubscribing the old one before
     * storing a new one; clean unsubscribes all three.
     */
    private var searchSubscription: Subscription? = null
    private var updateSubscription: Subscription? = null
    private var onboardingSubscription: Subscription? = null

    init {
        // If the prompt has not been seen, showOnboarding becomes true. An empty-query search runs
        // on success and on failure, so the first list loads even when the prompt lookup fails.
        onboardingSubscription = appInteractionRepository.hasInteractionPromptBeenSeen(InteractionPrompt.ISSUE_PARENT_BOTTOM_SHEET_ONBOARDING)
            .toV1Single()
            .subscribeOn(scheduler)
            .subscribe({ hasOnboardingBeenSeen ->
                update { copy(showOnboarding = !hasOnboardingBeenSeen) }
                search("")
            }, {
                search("")
            })
    }

    override fun search(query: String) = withState {
        // With a selected parent, candidates come from the hierarchy level of its issue type; with
        // no selection, only epic-level types are searched.
        val selectedIssueTypeId = value.selectedItem?.issueTypeId
        val issueTypes = if (selectedIssueTypeId != null) {
            value.hierarchy?.let { levels ->
                issueTypesOnSameLevel(
                    levels,
                    selectedIssueTypeId
                )
            }
        } else {
            value.hierarchy?.issueTypes?.filter { it.hierarchyLevel == HierarchyLevels.EPIC }
        }
        val projectId = value.hierarchy?.projectId

        // If no hierarchy is loaded there is nothing to search, so the state is left unchanged and
        // isLoading is never set.
        if (issueTypes == null || projectId == null) return@withState

        value = value.copy(isLoading = true)
        // Cancelling the earlier search keeps a slower, older result from overwriting the results
        // for the latest query.
        searchSubscription?.unsubscribe()
        searchSubscription = searchIssueParent.execute(query, projectId, issueTypes.map { it.id })
            .subscribeOn(scheduler)
            .subscribe({ result ->
                val suggestions = result.toMutableList()
                // An empty query offers a "none" entry at the top to clear the parent
                if (query.isEmpty()) suggestions.add(0, IssueParentHierarchySearchInfo(null, noneText, null))
                withState {
                    // Onboarding stays visible only for an empty query. For example,
                    // showOnboarding true with the query "ab" becomes false.
                    val shouldBeShowingOnboarding = value.showOnboarding && query.isEmpty()
                    value = value.copy(
                        suggestions = suggestions.toList(),
                        showOnboarding = shouldBeShowingOnboarding,
                        isLoading = false
                    )
                    // When onboarding is shown, the prompt is marked as seen right away, while the
                    // current state keeps showOnboarding true.
                    if (value.showOnboarding) dismissOnboarding()
                }
            }) { e -> update { copy(isLoading = false, error = e) } }
    }

    /**
     * Success leaves the state unchanged, and a failure sets error. A null parentId is passed on
     * as it is, and starting a new update cancels the previous one.
     */
    override fun updateIssueParent(projectId: Long, childId: Long, parentId: Long?) {
        updateSubscription?.unsubscribe()
        updateSubscription = updateIssueParent.execute(projectId, childId, parentId)
            .subscribeOn(scheduler)
            .subscribe({}, { e ->
                update { copy(error = e) }
            })
    }

    /**
     * The subscription made in dismissOnboarding is not stored, so it is not among those cancelled
     * here.
     */
    override fun clean() {
        super.clean()
        searchSubscription?.unsubscribe()
        updateSubscription?.unsubscribe()
        onboardingSubscription?.unsubscribe()
    }

    /**
     * Errors are dropped by onErrorComplete, so a failure to mark the prompt never reaches the
     * state.
     */
    private fun dismissOnboarding() {
        appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.ISSUE_PARENT_BOTTOM_SHEET_ONBOARDING)
            .toV1Completable()
            .subscribeOn(scheduler)
            .onErrorComplete()
            .subscribe()
    }

    companion object {
        /**
         * Runs before the base constructor, so all three sources are read synchronously.
         * selectedItem is null when the issue has no parent task.
         */
        private fun initialState(
            getProjectHierarchy: GetProjectHierarchy,
            getIssueId: GetIssueId,
            getIssueParentTask: GetIssueParentTask
        ): IssueParentHierarchySearchState {
            val levels = getProjectHierarchy.get()
            val issueId = getIssueId.get()
            val selectedItem = getIssueParentTask.get()?.toIssueParentHierarchySearchInfo()
            return IssueParentHierarchySearchState(
                issueId = issueId,
                selectedItem = selectedItem,
                hierarchy = levels
            )
        }
    }
}
