/*
 * Shows a sprint picker in a bottom sheet dialog, drawing Compose content from the view model's
 * state flow. The fragment is injected on attach, builds its view model lazily from the injected
 * provider, and passes the current sprint and issue key on to it. The composable shows either the
 * sheet with the search list or a scope warning dialog, depending on the state's warning. It also
 * listens to two event flows: a pick or a confirmed warning hands the sprint to the listener and
 * then dismisses, while a cancelled warning only dismisses.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.SprintScopeWarningDialog
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.jira.infrastructure.compose.lifecycle.collectWithLifecycle
import com.atlassian.jira.infrastructure.compose.ui.bottomsheet.BOTTOM_SHEET_CORNER_RADIUS
import com.atlassian.jira.infrastructure.compose.ui.bottomsheet.BottomSheetContainer
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sprint picker drawn in Compose. Searching opens the sheet full screen; a picked sprint (null
 * for none) goes to the listener and closes the sheet.
 */
class SprintSearchFragmentV2 : BaseBottomSheetDialogFragment() {

    /**
     * Filled by injection in onAttach; each get() supplies the instance the factory below returns.
     */
    @Inject
    lateinit var viewModelProvider: Provider<SprintSearchViewModelImpl>

    /**
     * Created on first access, and the factory reads viewModelProvider, so anything touching the
     * view model, including the two setters at the end, needs injection to have run first.
     */
    private val viewModel: SprintSearchViewModelImpl by viewModels {
        viewModelFactory {
            initializer { viewModelProvider.get() }
        }
    }

    /**
     * Not saved with the fragment's state; the Compose lambda reads this field each time a sprint
     * is picked, so a listener set after the view exists still gets picks.
     */
    private var onSprintSelected: ((BasicSprint?) -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelProvider is set before anything can
        // create the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view rather than to window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JiraTheme {
                    // Opening search calls setFullScreenAndExpand, and every close path in the
                    // content ends in the fragment's dismiss.
                    SprintSearchContent(
                        viewModel = viewModel,
                        onSearchSelected = this@SprintSearchFragmentV2::setFullScreenAndExpand,
                        dismissSprintSearch = this@SprintSearchFragmentV2::dismiss,
                        onSprintSelected = { onSprintSelected?.invoke(it) },
                    )
                }
            }
        }
    }

    fun setOnSprintSelected(listener: (BasicSprint?) -> Unit) {
        onSprintSelected = listener
    }

    fun setCurrentlySelectedSprint(currentlySelectedSprint: BasicSprint?) {
        viewModel.setCurrentlySelectedSprint(currentlySelectedSprint)
    }

    fun setCurrentIssueKey(issueKey: String?) {
        viewModel.setCurrentIssueKey(issueKey)
    }
}

@Composable
private fun SprintSearchContent(
    viewModel: SprintSearchViewModel,
    onSearchSelected: () -> Unit,
    dismissSprintSearch: () -> Unit,
    onSprintSelected: ((BasicSprint?) -> Unit)?,
) {
    // Collection pauses below the started lifecycle state; each new state recomposes the branch
    // below.
    val searchState by viewModel.stateFlow.collectAsStateWithLifecycle()

    // A null warning counts the same as None and shows the sheet; any other warning replaces the
    // sheet with the warning dialog.
    when (searchState.sprintScopeWarning) {
        null, SprintScopeWarning.None -> {
            // Expansion progress reported by onHeightChanged. Each top corner gets
            // BOTTOM_SHEET_CORNER_RADIUS × (1 − progress): at 0 it is the full radius, at 0.25 it
            // is three quarters, and at 1 the corners are square.
            var animationStateProgress by remember { mutableStateOf(0f) }

            // The interop connection lets the list's nested scrolling work with the hosting bottom
            // sheet's drag behaviour.
            BottomSheetContainer(
                dismissSprintSearch,
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                shape = RoundedCornerShape(
                    topStart = (BOTTOM_SHEET_CORNER_RADIUS * (1f - animationStateProgress)).dp,
                    topEnd = (BOTTOM_SHEET_CORNER_RADIUS * (1f - animationStateProgress)).dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
                backgroundColor = JiraTheme.colors.surface,
            ) { innerPadding, _ ->
                SprintSearchV2(
                    state = searchState,
                    onSprintSelected = viewModel::onSprintSelected,
                    search = viewModel::search,
                    contentPadding = innerPadding,
                    onSearchClicked = onSearchSelected,
                    onHeightChanged = {
                        animationStateProgress = it
                    },
                )
            }
        }
        else -> {
            // Confirm and cancel go to the view model, which answers through
            // sprintScopeWarningDialogDismissedEvent handled below.
            SprintScopeWarningDialog(
                searchState,
                viewModel::sprintScopeWarningDialogConfirmed,
                viewModel::sprintScopeWarningDialogCanceled,
            )
        }
    }

    // Picks from the list go to viewModel.onSprintSelected, and the view model emits the chosen
    // sprint here. The listener runs before the dismiss, so it gets the sprint while the sheet is
    // still showing.
    viewModel.sprintSelectedEvent
        .collectWithLifecycle(
            collector = remember(dismissSprintSearch, onSprintSelected) {
                // Keyed on both callbacks, so a new collector is made only when one of them
                // changes.
                FlowCollector<BasicSprint?> { sprint ->
                    onSprintSelected?.invoke(sprint)
                    dismissSprintSearch()
                }
            },
        )

    viewModel.sprintScopeWarningDialogDismissedEvent
        .collectWithLifecycle(
            collector = remember(dismissSprintSearch, onSprintSelected) {
                // Cancel only closes the sheet. Confirm hands the sprint carried by the event to
                // the listener and then closes it, in the same order as a direct pick.
                FlowCollector<SprintSearchState.SprintScopeWarningDialogEvent> { event ->
                    when (event) {
                        is SprintSearchState.SprintScopeWarningDialogEvent.Cancel -> dismissSprintSearch()
                        is SprintSearchState.SprintScopeWarningDialogEvent.Confirm -> {
                            onSprintSelected?.invoke(event.sprint)
                            dismissSprintSearch()
                        }
                    }
                }
            },
        )
}
