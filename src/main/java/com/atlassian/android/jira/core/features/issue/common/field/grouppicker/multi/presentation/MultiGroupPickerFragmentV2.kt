/*
 * Shows a bottom sheet where the user searches for and picks several groups, rendered with Compose
 * inside the fragment's view. The fragment's arguments carry the initial selected and hidden
 * groups, which seed a view model built by an injected factory. The route composable collects that
 * view model's state, maps it to a generic multi-select model and sends search text and selection
 * changes back to the view model. When the sheet is dismissed, the selection held in state at that
 * moment goes to the optional onSave callback.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.jira.infrastructure.compose.ui.search.JiraSearchMultiSelectPicker
import com.atlassian.jira.infrastructure.compose.ui.search.MultiSelectModel

class MultiGroupPickerFragmentV2 : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelProvider: Provider<GroupSearchViewModel.Factory>

    /**
     * The factory reads viewModelProvider, so the view model must not be touched before onAttach
     * has run injection.
     */
    internal val viewModel: GroupSearchViewModel by viewModels {
        viewModelFactory {
            initializer {
                // Missing arguments or a missing key both yield an empty list, so the picker
                // starts with nothing selected or hidden.
                val selectedGroups = arguments?.let { BundleCompat.getParcelableArrayList(it, SELECTED_GROUPS, Group::class.java) } ?: emptyList()
                val hiddenGroups = arguments?.let { BundleCompat.getParcelableArrayList(it, HIDDEN_GROUPS, Group::class.java) } ?: emptyList()

                viewModelProvider.get().create(selectedGroups, hiddenGroups)
            }
        }
    }

    var onSave: ((List<Group>?) -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are set before any restored
        // child state is attached.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // detaching from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JiraTheme {
                    MultiGroupPickerRoute(
                        model = viewModel,
                        onBack = this@MultiGroupPickerFragmentV2::expand,
                        onDone = this@MultiGroupPickerFragmentV2::dismiss
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, whether from Done or any other way of closing the sheet.
        // Nothing is reported while onSave is unset.
        onSave?.invoke(viewModel.state.value?.selectedGroups)
    }

    companion object {
        private const val FIELD_NAME = "FIELD_NAME"
        private const val SELECTED_GROUPS = "SELECTED_GROUPS"
        private const val HIDDEN_GROUPS = "HIDDEN_GROUPS"

        fun newInstance(
            fieldName: String?,
            selectedGroups: List<Group>,
            hiddenGroups: List<Group>
        ) = MultiGroupPickerFragmentV2().apply {
            arguments = bundleOf(
                FIELD_NAME to fieldName,
                SELECTED_GROUPS to ArrayList(selectedGroups),
                HIDDEN_GROUPS to ArrayList(hiddenGroups)
            )
        }
    }
}

@Composable
fun MultiGroupPickerRoute(
    model: GroupSearchViewModel,
    onBack: () -> Unit,
    onDone: () -> Unit
) {
    // Collection pauses while the lifecycle is below started.
    val state by model.state.collectAsStateWithLifecycle()
    // The hint is resolved here because the mapping function is not composable.
    val hint = stringResource(R.string.issue_multi_group_search_hint)
    MultiGroupSearchPicker(
        model = state.toModel(hint),
        onBack = onBack,
        onDone = onDone,
        onSearch = { model.searchGroups(it) },
        onSelect = { model.onGroupsSelected(it) }
    )
}

/**
 * The empty state shows only once loading has finished with no error and no results. For example,
 * an error with zero results shows the error, not the empty state.
 */
private fun GroupSearchState.toModel(searchHint: String): MultiSelectModel<Group> =
    MultiSelectModel(
        searchHint = searchHint,
        isLoadingResults = loadingResults,
        selectedModels = selectedGroups,
        resultsModels = displayedGroups,
        showEmptyState = !loadingResults && error == null && displayedGroups.isEmpty(),
        error = error
    )

@Composable
private fun MultiGroupSearchPicker(
    model: MultiSelectModel<Group>,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onSearch: (String) -> Unit,
    onSelect: (List<Group>) -> Unit
) {
    JiraSearchMultiSelectPicker(
        model,
        onBack,
        onDone,
        onSearch,
        onSelect,
        { group: Group -> Text(text = group.name) },
        { group: Group -> Text(text = group.name) },
        { },
        { }
    )
}
