/*
 * Shows a bottom sheet where the user searches for a group and picks one, handing the pick to a
 * callback and then closing. The fragment builds a GroupSearchViewModel seeded with the group
 * passed to newInstance and hosts a Compose tree. SingleGroupPickerRoute collects the view model's
 * state, maps it to a SingleSelectState for JiraSearchSingleSelectPicker, and sends search, select
 * and clear events back to the view model. The host sets onGroupSelected; if it is null, a
 * selection still closes the sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.single

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.GroupSearchViewModel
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
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.GroupSearchState
import com.atlassian.jira.infrastructure.compose.ui.search.JiraSearchSingleSelectPicker
import com.atlassian.jira.infrastructure.compose.ui.search.SingleSelectState

class SingleGroupPickerFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelProvider: Provider<GroupSearchViewModel.Factory>

    /**
     * Created lazily on first access. The argument is wrapped in a one-item list, or becomes an
     * empty list when it is missing or null.
     */
    internal val viewModel: GroupSearchViewModel by viewModels {
        viewModelFactory {
            initializer {
                viewModelProvider.get().create(
                    BundleCompat.getParcelable(requireArguments(), EXTRA_SELECTED, Group::class.java)?.let(::listOf) ?: emptyList(),
                    emptyList()
                )
            }
        }
    }

    /**
     * A plain property that is not stored in the arguments, so a fragment the system recreates
     * starts with it null.
     */
    var onGroupSelected: ((Group) -> Unit)? = null

    /**
     * Injection runs before super.onAttach so viewModelProvider is set before onCreateView first
     * reads viewModel.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the fragment's view lifecycle rather than to the
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JiraTheme {
                    SingleGroupPickerRoute(
                        model = viewModel,
                        onClear = viewModel::onSelectionCleared,
                        onDismiss = ::dismiss,
                        onGroupSelected = remember(this@SingleGroupPickerFragment) {
                            {
                                // The lambda is remembered per fragment but reads onGroupSelected
                                // when it is invoked, so a callback assigned after composition is
                                // still used.
                                onGroupSelected?.invoke(it)
                                dismiss()
                            }
                        }
                    )
                }
            }
        }
    }

    companion object {

        private const val EXTRA_SELECTED = "EXTRA_SELECTED"

        /**
         * A null group is stored as a null extra, which the view model factory turns into an empty
         * selection.
         */
        fun newInstance(selectedGroup: Group?): SingleGroupPickerFragment {
            return SingleGroupPickerFragment().apply {
                arguments = bundleOf(
                    EXTRA_SELECTED to selectedGroup
                )
            }
        }
    }
}

@Composable
private fun SingleGroupPickerRoute(
    model: GroupSearchViewModel,
    onDismiss: () -> Unit,
    onClear: () -> Unit,
    onGroupSelected: (Group) -> Unit
) {
    // Collection runs only while the lifecycle is at least STARTED.
    val groupSearchState by model.state.collectAsStateWithLifecycle()
    val searchHint = stringResource(R.string.issue_multi_group_search_hint)
    // The last four arguments are passed by position: two render the group's name, and two are
    // empty.
    JiraSearchSingleSelectPicker(
        state = groupSearchState.toSingleSelectState(searchHint),
        onDismiss = onDismiss,
        onClear = onClear,
        onSearch = remember(model) { { model.searchGroups(it) } },
        onSelect = remember(model, onGroupSelected) {
            {
                // The view model records the pick before the fragment's callback runs, and that
                // callback dismisses the sheet.
                model.onGroupSingleSelect(it)
                onGroupSelected(it)
            }
        },
        { group -> Text(text = group.name) },
        { group -> Text(text = group.name) },
        {},
        {}
    )
}

/**
 * Only the first selected group is shown. The empty state appears only when nothing is loading,
 * there is no error, and there are no suggestions or selection. For example, with no suggestions
 * but one selected group, showEmptyState is false.
 */
private fun GroupSearchState.toSingleSelectState(searchHint: String): SingleSelectState<Group> =
    SingleSelectState(
        searchHint = searchHint,
        isLoadingSuggestions = loadingResults,
        selectedItem = selectedGroups.firstOrNull(),
        suggestions = displayedGroups,
        showEmptyState = !loadingResults && error == null && displayedGroups.isEmpty() && selectedGroups.isEmpty(),
        error = error
    )
