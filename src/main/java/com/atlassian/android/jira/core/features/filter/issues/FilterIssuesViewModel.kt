/*
 * Declares the contract for a screen that shows the issues of one filter and manages that filter.
 * Persistent UI data comes through stateFlow as a single FilterIssuesScreenState holding the
 * filter, the issue list state, the star state and both dialog states, while one-off results of
 * delete, star and rename arrive separately on filterEventFlow. Delete and rename each follow a
 * select step and then end in either confirm or dismiss, and rename also receives each text edit
 * in between.
 */
package com.atlassian.android.jira.core.features.filter.issues

import android.os.Parcelable
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.FilterAssociations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

interface FilterIssuesViewModel {
    val stateFlow: StateFlow<FilterIssuesScreenState>

    val filterEventFlow: Flow<FilterEvent>

    fun updateFilter(filter: Filter)

    fun initLoading(filterId: String, filter: Filter?)

    fun refreshIssues()

    fun onContentShown(throwable: Throwable? = null)

    fun onIssueDeleted(issueId: Long)

    fun deleteFilterSelected()
    fun deleteFilterConfirmed()
    fun deleteDialogDismissed()

    fun renameFilterSelected()
    fun renameFilterChanged(value: String)
    fun renameFilterConfirmed()
    fun renameDialogDismissed()

    fun starFilterSelected()

    /**
     * None is the state before any load starts, so the screen can tell "not yet requested" apart
     * from Loading.
     */
    sealed class FilterIssuesState {
        object None : FilterIssuesState()
        object Loading : FilterIssuesState()
        data class Items(val data: List<Issue>) : FilterIssuesState()
        data class Error(val throwable: Throwable) : FilterIssuesState()
    }

    /**
     * filterId defaults to null, so events that do not override it, such as the failures and
     * DeleteFilterSuccessResponse, report no filter.
     */
    sealed class FilterEvent(open val filterId: String? = null) {
        data class DeleteFilterFailureResponse(val throwable: Throwable) : FilterEvent()
        object DeleteFilterSuccessResponse : FilterEvent()
        /**
         * A plain class rather than a data class, so two instances with equal values are not
         * equal.
         */
        class StarSuccessResponse(
            override val filterId: String,
            val isFavourite: Boolean
        ) : FilterEvent(filterId = filterId)

        object StarFilterFailure : FilterEvent()
        data class RenameSuccessResponse(
            override val filterId: String,
            val filterName: String
        ) : FilterEvent()
    }

    data class RenameDialogState(
        val isVisible: Boolean = false,
        val filterName: String = "",
        val isSaving: Boolean = false,
        val error: Throwable? = null
    )

    data class DeleteDialogState(
        val isVisible: Boolean = false,
        val associations: FilterAssociations? = null,
        val isSaving: Boolean = false,
        val error: Throwable? = null
    )

    /**
     * Parcelable objects, so a set of offered operations can be written to a Parcel.
     */
    sealed class FilterOperation : Parcelable {

        @Parcelize
        object Rename : FilterOperation()

        @Parcelize
        object Star : FilterOperation()

        @Parcelize
        object Edit : FilterOperation()

        @Parcelize
        object Delete : FilterOperation()
    }
    data class StarState(
        val starred: Boolean = false,
        val inProgress: Boolean = false
    )

    /**
     * The defaults describe a screen with no filter and no list yet, offering only the Star
     * operation.
     */
    data class FilterIssuesScreenState(
        val filter: Filter? = null,
        val listState: FilterIssuesState = FilterIssuesState.None,
        val isLoading: Boolean = false,
        val hasLoaded: Boolean = false,
        val issueUpdates: Map<String, Int> = emptyMap(),
        val starState: StarState = StarState(),
        val renameDialogState: RenameDialogState = RenameDialogState(),
        val deleteDialogState: DeleteDialogState = DeleteDialogState(),
        val filterOperations: Set<FilterOperation> = setOf(FilterOperation.Star)
    )
}
