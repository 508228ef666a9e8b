/*
 * Records screen-view analytics through BoardTracker when an inline-create picker opens, with one
 * fixed screen type for each picker: sprint, status, assignee and issue parent. Callers invoke the
 * matching track method as the picker appears, and call onCleared when the owning screen is torn
 * down.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class InlineCreateMediaViewModelImpl @Inject constructor(
    private val boardTracker: BoardTracker
) : InlineCreateMediaViewModelInterface {

    private val subscriptions = CompositeSubscription()

    override fun trackSprintPickerShown() {
        boardTracker.trackScreen(AnalyticsScreenTypes.BoardInlineCreateSprintPicker)
    }

    override fun trackStatusPickerShown() {
        boardTracker.trackScreen(AnalyticsScreenTypes.BoardInlineCreateStatusPicker)
    }

    override fun trackAssigneePickerShown() {
        boardTracker.trackScreen(AnalyticsScreenTypes.BoardInlineCreateAssigneePicker)
    }

    override fun trackIssueParentPickerShown() {
        boardTracker.trackScreen(AnalyticsScreenTypes.BoardInlineCreateIssueParentPicker)
    }

    /**
     * Clearing unsubscribes everything held in the group, which stays usable afterwards.
     */
    override fun onCleared() {
        subscriptions.clear()
    }
}
