/*
 * Shows a searchable bottom-sheet picker of teams on top of the shared PickerFragment, driven by
 * TeamPickerViewModel. While the view is at least started it collects the view model's state: each
 * emission first reports any selected team through onSave, then either dismisses the sheet or maps
 * the state to a PickerState for the list. Search text, taps and un-taps go back to the view
 * model. The entry whose id is NONE_TEAM_ID stands for no team and is reported as null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.UserRecommendationResponseException
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.AvatarConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.UserAvatarItemView
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamPickerFragment @Inject constructor(viewModelCreator: TeamPickerViewModel.Factory) :
    PickerFragment<UserAvatarItemView, TeamContent>() {

    override val searchHint by stringFor(R.string.search_hint)

    override val subHeaderTitle by stringFor(R.string.user_auto_complete_result_suggestions)

    private val noneName by stringFor(R.string.issue_field_single_select_none)

    /**
     * Receives the chosen team, or null for the none entry. It is called for every emission that
     * carries a selectedTeam, so it can run more than once for one choice.
     */
    var onSave: ((TeamContent?) -> Unit)? = null

    /**
     * Built lazily on first access through the injected factory, with a SavedStateHandle taken
     * from the creation extras that viewModels supplies.
     */
    private val viewModel by viewModels<TeamPickerViewModel> {
        viewModelFactory {
            initializer {
                viewModelCreator.invoke(createSavedStateHandle())
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle stops collecting below STARTED and restarts on return, so the current
        // state is delivered and rendered again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // Runs before the dismiss check, so a state that both selects and dismisses
                    // still reaches onSave.
                    handleSelectedTeam(it)

                    if (it.isDismissed) {
                        dismiss()
                    } else {
                        updateState(toPickerState(it))
                    }
                }
            }
        }
    }

    private fun handleSelectedTeam(teamPickerState: TeamPickerViewModel.TeamPickerState) {
        teamPickerState.selectedTeam?.also {
            onSave?.invoke(if (it.id == NONE_TEAM_ID) null else it)
        }
    }

    /**
     * The subheader appears only for a non-empty list with an empty query. The query is read from
     * the view model's current state, not from the state passed in.
     */
    override fun subHeaderConfiguration(state: PickerState<TeamContent>): SubHeaderConfiguration<Any?, View, Any?> =
        if (state is PickerState.Items && state.selectableItems.isNotEmpty() && viewModel.state.value.query.isEmpty()) {
            SubHeaderConfiguration.HasSubheader.TextOnly(subHeaderTitle)
        } else {
            SubHeaderConfiguration.NoSubHeader
        }

    private fun toPickerState(teamState: TeamPickerViewModel.TeamPickerState): PickerState<TeamContent> {
        // With no previous team the none id is used, so the none entry starts marked as selected.
        val previouslySelectedTeamId = teamState.previouslySelectedTeam?.id ?: NONE_TEAM_ID
        val error = teamState.error

        // An error or an empty result counts only once loading has finished. While loading, Items
        // is shown with the loading flag, even for an empty list. Example: not loading, no error,
        // no teams gives Empty.
        return when {
            !teamState.isLoadingResults && error != null -> {
                when (error) {
                    is UserRecommendationResponseException -> EmptyStateConfiguration.EmptyState(
                        image = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_error,
                        title = getString(R.string.title_couldnt_load_team),
                        body = getString(R.string.body_couldnt_load_team, error.message ?: "")
                    ).let { PickerState.CustomError(emptyState = it) }
                    else -> PickerState.Error
                }.also {
                    // Both error kinds are logged, again on every emission that still carries the
                    // error.
                    ErrorEventLogger.logError(error, "TeamPickerError")
                }
            }

            !teamState.isLoadingResults && teamState.foundTeams.isEmpty() -> PickerState.Empty()
            else -> PickerState.Items(
                isLoading = teamState.isLoadingResults,
                selectableItems = teamState.foundTeams.map {
                    SelectableState(it, previouslySelectedTeamId == it.id)
                }
            )
        }
    }

    override fun onSearch(query: String) {
        viewModel.searchTeam(query)
    }

    override fun onClearAll() {
        // no-op
    }

    override fun onItemSelected(item: TeamContent) {
        viewModel.onTeamSelected(item)
    }

    /**
     * The item is not passed on, and the view model clears the selection as a whole.
     */
    override fun onItemUnselected(item: TeamContent) {
        viewModel.onTeamUnselected()
    }

    override fun createView(parent: ViewGroup): UserAvatarItemView =
        UserAvatarItemView(parent.context)

    override fun UserAvatarItemView.bindView(
        selectableState: SelectableState<TeamContent>
    ) {
        bind(selectableState.item.toAvatarViewConfig(selectableState.isSelected))
    }

    override fun areItemsTheSame(
        lhs: SelectableState<TeamContent>,
        rhs: SelectableState<TeamContent>
    ): Boolean =
        lhs.item.id == rhs.item.id

    /**
     * Only the selection flag counts as a content change, so a team whose name changes but keeps
     * its id and selection is not rebound.
     */
    override fun areContentsTheSame(
        lhs: SelectableState<TeamContent>,
        rhs: SelectableState<TeamContent>
    ): Boolean =
        lhs.isSelected == rhs.isSelected

    private fun TeamContent.toAvatarViewConfig(isSelected: Boolean): AvatarConfig {
        // The none entry uses the localized none label and a bundled icon. Other teams use their
        // avatarUrl, and a null name becomes an empty title.
        return if (id == NONE_TEAM_ID) {
            AvatarConfig(
                title = noneName,
                avatarRes = R.drawable.ic_none_team,
                isSelected = isSelected
            )
        } else {
            AvatarConfig(
                title = name ?: "",
                avatarUrl = avatarUrl,
                isSelected = isSelected
            )
        }
    }

    companion object {
        // Id of the placeholder entry that stands for "no team"
        const val NONE_TEAM_ID = "none"
    }
}
