/*
 * Declares the contract for the issues-tab view model: it chooses between the filter list and one
 * filter's issues, stores or clears the chosen filter, and sends navigation out as one-shot
 * events.
 */
package com.atlassian.android.jira.core.features.filter.tab

import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

interface IssuesTabViewModel {
    fun loadNavigation()
    fun onBackPressed()

    fun stopNavigationLoading()

    fun saveSelectedFilter(filterId: String)

    fun saveNoSelectedFilter()

    fun trackExperienceStarted(event: ExperienceEvent, source: String): String?

    sealed class Event {

        data object ShowFilters : Event()

        data class ShowFilterIssues(val filterId: String) : Event()
    }

    val navigationEvents: EventLiveData<Event>
}
