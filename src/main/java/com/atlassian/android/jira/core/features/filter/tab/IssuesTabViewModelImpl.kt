/*
 * Implements the issues-tab view model on top of a stored selected-filter value. loadNavigation
 * reads that value and dispatches a navigation event, while the save methods and back press write
 * or clear it, so the next load routes accordingly. Experience tracking is passed straight to the
 * tracker.
 */
package com.atlassian.android.jira.core.features.filter.tab

import androidx.lifecycle.ViewModel
import com.atlassian.jira.feature.issue.filter.domain.SelectedFilterUseCase
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import javax.inject.Inject
import rx.Subscription

class IssuesTabViewModelImpl @Inject constructor(
    private val tracker: JiraUserEventTracker,
    private val selectedFilterUseCase: SelectedFilterUseCase
) : ViewModel(),
    IssuesTabViewModel {

    private var subscription: Subscription? = null

    override val navigationEvents: EventLiveData<IssuesTabViewModel.Event> = createEvent()

    override fun loadNavigation() {
        // Any exception from reading the stored selection is treated like having none, so a failed
        // read falls back to the filter list.
        val selectedFilterId = runCatching { selectedFilterUseCase.get() }.getOrNull()
        if (selectedFilterId == null) {
            navigationEvents.dispatch(IssuesTabViewModel.Event.ShowFilters)
        } else {
            navigationEvents.dispatch(IssuesTabViewModel.Event.ShowFilterIssues(selectedFilterId))
        }
    }

    override fun stopNavigationLoading() {
        subscription?.unsubscribe()
    }

    override fun saveSelectedFilter(filterId: String) {
        selectedFilterUseCase.set(filterId)
    }

    override fun saveNoSelectedFilter() {
        selectedFilterUseCase.set(null)
    }

    override fun trackExperienceStarted(event: ExperienceEvent, source: String): String? =
        tracker.trackExperienceStarted(event, source = source)

    /**
     * Leaving by back clears the stored filter, so the next loadNavigation dispatches ShowFilters.
     */
    override fun onBackPressed() {
        saveNoSelectedFilter()
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.unsubscribe()
    }
}
