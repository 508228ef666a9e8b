/*
 * A bottom-sheet picker that lets the user search for users, tick several of them, and return that
 * selection through a callback. The arguments written by newInstance hold the field name, the
 * required flag, the add-current-user flag, the initial selection and the empty-state copy. They
 * drive the search hint, the subheader, the empty state and whether Save is enabled. Search text,
 * ticks, unticks and Clear All are forwarded to UserSearchViewModel, whose state flow is mapped to
 * a PickerState and rendered while the view is started. Each mapping also caches the view model's
 * selection, which Save passes to onSave before dismissing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.MultiUserDefaultStateFactory
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchParams
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchState
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchViewModel
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.TextAction
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

class MultiUserPickerFragment : PickerFragment<IconTitleSubtitleItemView, User>() {

    /**
     * Assigned by setViewModelFactory when injection runs in onAttach; reading it before attach
     * throws because it is lateinit.
     */
    lateinit var viewModel: UserSearchViewModel

    /**
     * Receives the selection when Save is tapped; when null, saving only dismisses the sheet.
     */
    var onSave: ((List<User>) -> Unit)? = null

    override val searchHint: String by lazy {
        // Throws if the arguments lack EmptyStateCopy, as they do unless newInstance built them;
        // lazy resolves the hint resource once.
        requireNotNull(arguments?.getParcelable<EmptyStateCopy>(EMPTY_STATE_COPY)).let {
            getString(it.searchHint)
        }
    }

    override val subHeaderTitle: String by lazy {
        // Falls back to an empty title when newInstance received a null field name.
        arguments?.getString(FIELD_NAME) ?: ""
    }

    /**
     * Local copy of the view model's selection, replaced on every state emission by toPickerState;
     * Save, Save enablement and Clear All enablement read it.
     */
    private var selectedUsers = emptyList<User>()

    @Inject
    fun setViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        // Scoped to this fragment's ViewModelStore, so the search state belongs to this picker
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[UserSearchViewModel::class]
    }

    override fun onAttach(context: Context) {
        // Injects before calling super so that viewModel is already assigned by the time the base
        // class's attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when it
            // returns, so no UI updates reach a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                        .map { it.toPickerState() }
                        .collect { updateState(it) }
            }
        }
    }

    override fun onSearch(query: String) {
        viewModel.searchTextUpdated(query)
    }

    override fun onItemSelected(item: User) {
        viewModel.onUserSelected(item)
    }

    override fun onItemUnselected(item: User) {
        viewModel.onUserUnselected(item)
    }

    override fun onClearAll() {
        viewModel.onSelectionCleared()
    }

    override fun createView(parent: ViewGroup) =
            IconTitleSubtitleItemView(parent.context)

    /**
     * Save is enabled when at least one user is selected or the field is optional. For example, a
     * required field with nothing ticked disables Save, while an optional field can be saved
     * empty.
     */
    override fun searchHeader(state: PickerState<User>): HeaderConfiguration<Any?, View, Any?> =
            HeaderConfiguration.SearchHeader(
                    hint = searchHint,
                    onSearch = { _, query, _ ->
                        this@MultiUserPickerFragment.onSearch(query)
                        true
                    },
                    isLoading = state is PickerState.Items && state.isLoading,
                    onSearchFocus = { this@MultiUserPickerFragment.setFullScreenAndExpand() },
                    action = TextAction(
                            text = getText(R.string.save_button),
                            enabled = selectedUsers.isEmpty().not() || !isRequiredField(),
                            action = { onSaveClicked() })
            )

    override fun subHeaderConfiguration(state: PickerState<User>): SubHeaderConfiguration<Any?, View, Any?> =
            if (state !is PickerState.Items || state.selectableItems.isEmpty())
                SubHeaderConfiguration.NoSubHeader
            else
                SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                        title = subHeaderTitle,
                        showClearAll = true,
                        enabledClearAll = selectedUsers.isNotEmpty())

    override fun getEmptyStateConfiguration(state: PickerState.Empty): EmptyStateConfiguration.EmptyState {
        val emptyStateCopy = requireNotNull(arguments?.getParcelable<EmptyStateCopy>(EMPTY_STATE_COPY))

        // Only the initial empty state, with no query and no users, uses the caller's copy; an
        // empty search result uses the base class's default.
        return if (state.isInitial) {
            val resId = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_generic_empty_state
            val heading = getString(emptyStateCopy.heading)
            val description = getString(emptyStateCopy.body)

            EmptyStateConfiguration.EmptyState(resId, heading, description)
        } else {
            super.getEmptyStateConfiguration(state)
        }
    }

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<User>) {
        bind(
                IconTitleSubtitleConfig.IconTitle(
                        title = selectableState.item.name ?: "",
                        isSelected = selectableState.isSelected,
                        selectedStateConfig = SelectedStateConfig.MultiSelectIcon,
                        icon = IconConfig.Icon(
                                url = selectableState.item.profilePicture,
                                iconType = IconType.Avatar
                        )))
    }

    // Also remembers the current selection so that saving returns it.
    private fun UserSearchState.toPickerState(): PickerState<User> {
        // Runs before the branches, so Error and Empty emissions also refresh the cached selection
        // that Save returns.
        this@MultiUserPickerFragment.selectedUsers = selectedUsers

        return when {
            error != null -> PickerState.Error
            // A non-empty query with no matches gives the non-initial empty state.
            users.isEmpty() && !isQueryEmpty -> PickerState.Empty(isInitial = false)
            // When the current user is to be added, an empty query with no users skips the initial
            // empty state and falls through to an empty Items list, which also hides the
            // subheader.
            !addCurrentUser() && isQueryEmpty && users.isEmpty() -> PickerState.Empty(isInitial = true)
            else -> {
                // Rows are matched by accountId, so a user without an accountId is never shown as
                // ticked.
                val selectedAccountIds = selectedUsers.mapNotNull { it.accountId }
                PickerState.Items(loadingResults, users.map { SelectableState(it, selectedAccountIds.contains(it.accountId)) })
            }
        }
    }

    /**
     * Builds search parameters from the required and add-current-user flags; requireArguments
     * throws if the fragment has no arguments.
     */
    fun getUserSearchParams(): UserSearchParams {
        val arguments = requireArguments()
        val isRequired = arguments.getBoolean(FIELD_REQUIRED)
        val stateFactory = MultiUserDefaultStateFactory(
                requiredField = isRequired,
                addCurrentUser = arguments.getBoolean(ADD_CURRENT_USER)
        )
        return UserSearchParams(stateFactory, UserUtils.NONE)
    }

    /**
     * Reads the initial selection, drops any entries that are not User, and returns an empty list
     * when the arguments or the array are absent.
     */
    fun getSelectedUsers(): List<User> =
            arguments?.getParcelableArray(SELECTED_USERS)
                    ?.filterIsInstance<User>()
                    ?: emptyList()

    /**
     * Treats the field as optional when no arguments are set.
     */
    fun isRequiredField() = arguments?.getBoolean(FIELD_REQUIRED) ?: false

    private fun addCurrentUser() = arguments?.getBoolean(ADD_CURRENT_USER) ?: false

    private fun onSaveClicked() {
        // Hands over the cached selection, then dismisses whether or not a callback was set.
        onSave?.invoke(selectedUsers)
        dismiss()
    }

    companion object {
        private const val FIELD_NAME = "FIELD_NAME"
        private const val FIELD_REQUIRED = "FIELD_REQUIRED"
        private const val ADD_CURRENT_USER = "ADD_CURRENT_USER"
        private const val SELECTED_USERS = "SELECTED_USERS"
        private const val EMPTY_STATE_COPY = "EMPTY_STATE_COPY"

        fun newInstance(
                selectedUsers: List<User>,
                fieldName: String?,
                fieldRequired: Boolean = false,
                emptyStateCopy: EmptyStateCopy,
                addCurrentUser: Boolean = false
        ): MultiUserPickerFragment {
            return MultiUserPickerFragment().apply {
                arguments = Bundle().apply {
                    // Bundle stores Parcelable arrays, so the list is converted here and filtered
                    // back to users in getSelectedUsers.
                    putParcelableArray(SELECTED_USERS, selectedUsers.toTypedArray())
                    putString(FIELD_NAME, fieldName)
                    putBoolean(FIELD_REQUIRED, fieldRequired)
                    putParcelable(EMPTY_STATE_COPY, emptyStateCopy)
                    putBoolean(ADD_CURRENT_USER, addCurrentUser)
                }
            }
        }
    }
}
