/*
 * Shows a searchable bottom-sheet list of users and reports the one the user taps. newInstance
 * stores the picker mode, hint and "none" text resource ids, default-state factory, selected user
 * and optional issue key in the fragment arguments, and getUserSearchParams and getPickerMode read
 * them back. In onViewCreated the fragment injects itself, which creates the UserSearchViewModel,
 * then collects its UserSearchState while started and turns each state into a whole
 * BottomSheetConfiguration. Search text goes back to the view model, and tapping a row hides the
 * keyboard, calls onUserSelected and dismisses the container sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.mobilekit.androidextensions.BundleCompat
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class UserPickerFragment : BottomSheetFragment<User, IconTitleSubtitleItemView>() {
    companion object {
        /**
         * These keys are shared between createArguments and the readers below, so renaming one on
         * only one side makes the matching read fail or return a default.
         */
        private const val PICKER_MODE_KEY = "PICKER_MODE"
        private const val ISSUE_KEY_ARG = "ISSUE_KEY"
        private const val SEARCH_HINT_KEY = "SEARCH_HINT"
        private const val NONE_USER_TEXT_KEY = "NONE_USER_TEXT"
        private const val SELECTED_USER_KEY = "SELECTED_USER"
        private const val FACTORY_KEY = "FACTORY"

        /**
         * The arguments are forwarded to createArguments in that function's own parameter order,
         * which differs from this one, so keep the positional call in step if either signature
         * changes.
         */
        fun newInstance(
            pickerMode: UserPickerMode,
            selectedUser: User,
            @StringRes searchHint: Int,
            @StringRes noneUserText: Int,
            factory: DefaultUserStateFactory,
            issueKey: String? = null
        ) = UserPickerFragment().apply {
            arguments = createArguments(pickerMode, searchHint, noneUserText, factory, selectedUser, issueKey)
        }

        private fun createArguments(
            pickerMode: UserPickerMode,
            @StringRes stringHint: Int,
            @StringRes noneUserText: Int,
            factory: DefaultUserStateFactory,
            selectedUser: User,
            issueKey: String?
        ) = Bundle().apply {
            // The enum is stored by name, so getPickerMode's valueOf throws
            // IllegalArgumentException if a constant is renamed while an old name is still in
            // saved arguments.
            putString(PICKER_MODE_KEY, pickerMode.name)
            // A null issue key is stored as null and reads back as null in getUserSearchParams.
            putString(ISSUE_KEY_ARG, issueKey)
            putInt(SEARCH_HINT_KEY, stringHint)
            putInt(NONE_USER_TEXT_KEY, noneUserText)
            putParcelable(SELECTED_USER_KEY, selectedUser)
            putParcelable(FACTORY_KEY, factory)
        }
    }

    /**
     * Assigned only by setViewModelFactory during injection in onViewCreated, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: UserSearchViewModel

    /**
     * A plain field set by the caller and not saved in the arguments; while it is null, a tap only
     * hides the keyboard and dismisses the sheet.
     */
    var onUserSelected: ((User) -> Unit)? = null

    private val automaticText by stringFor(R.string.issue_assignee_content_automatic)

    /**
     * Fails fast with IllegalArgumentException when the factory or selected user is absent, while
     * a missing issue key is allowed and passed on as null.
     */
    fun getUserSearchParams(): UserSearchParams {
        val arguments = requireArguments()

        val factory = BundleCompat.getParcelable(arguments, FACTORY_KEY, DefaultUserStateFactory::class.java)
            ?: throw IllegalArgumentException("default user state factory cannot be null")

        val selectedUser = BundleCompat.getParcelable(arguments, SELECTED_USER_KEY, User::class.java)
            ?: throw IllegalArgumentException("issue field selected user cannot be null")

        return UserSearchParams(
            factory = factory,
            selectedUser = selectedUser,
            issueKey = arguments.getString(ISSUE_KEY_ARG)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before the collection below, because the collecting coroutine reads
        // viewModel.
        AndroidSupportInjection.inject(this)

        // Scoping to the view lifecycle cancels collection when the view is destroyed, and
        // repeatOnLifecycle restarts it each time the view returns to STARTED and stops it below
        // that.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted state rebuilds the full sheet configuration, header and subheader
                // included, not just the item list.
                viewModel.stateFlow.collect {
                    bind(it)
                }
            }
        }
    }

    fun getPickerMode(): UserPickerMode {
        // requireNotNull throws IllegalArgumentException with this message when the mode was never
        // stored.
        val userPickerModeName = requireNotNull(requireArguments().getString(PICKER_MODE_KEY)) {
            "user picker mode cannot be null"
        }

        return UserPickerMode.valueOf(userPickerModeName)
    }

    private fun bind(state: UserSearchState) {
        // The hint resource id is re-read from the arguments on every state; an absent key reads
        // as 0.
        val hint = getString(requireArguments().getInt(SEARCH_HINT_KEY))
        val showLoading = state.loadingResults

        // The search lambda forwards raw text to the view model, and any new result list arrives
        // later through the collected state, not from this call.
        bind(
            BottomSheetConfiguration(
                header = HeaderConfiguration.SearchHeader(
                    hint = hint,
                    onSearch = { _, value, _ ->
                        viewModel.searchTextUpdated(value)
                        true
                    },
                    isLoading = showLoading,
                    onSearchFocus = { bottomSheet ->
                        (bottomSheet.container as BottomSheetFragment<*, *>).setFullScreen(true)
                        (bottomSheet.container as BottomSheetFragment<*, *>).expand()
                    }
                ),
                subHeader = SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                    title = getString(R.string.user_auto_complete_result_suggestions),
                    false,
                    false,
                ),
                items = ItemsConfiguration(
                    items = getItems(state),
                    createView = { parent ->
                        IconTitleSubtitleItemView(parent.context)
                    },
                    bindView = { user, holder ->
                        bindView(holder, user, state)
                    },
                    areItemsTheSame = { oldItem, newItem ->
                        oldItem.accountId == newItem.accountId
                    },
                    areContentsTheSame = { oldItem, newItem ->
                        oldItem == newItem
                    },
                    onItemClicked = { user ->
                        view?.hideSoftKeyboard()
                        onUserSelected?.invoke(user)
                        (container as BottomSheetFragment<*, *>).dismiss()
                        Unit
                    })
            )
        )
    }

    @Inject
    fun setViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        // Scoping the provider to this fragment returns the same view model instance across
        // configuration changes of the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(UserSearchViewModel::class.java)
    }

    /**
     * The result is never empty: no users gives a single NoResults row, and three users give three
     * Item rows in state order.
     */
    private fun getItems(state: UserSearchState): List<AdapterItem<User>> {
        val items = mutableListOf<AdapterItem<User>>()
        if (state.users.isEmpty()) {
            val string = getString(R.string.user_auto_complete_result_no_matches)
            items.add(AdapterItem.NoResults(string))
        } else {
            state.users.forEach { user ->
                items.add(AdapterItem.Item(user))
            }
        }
        return items
    }

    // The "none" and "automatic" placeholder users have no avatar of their own
    private fun getIconByUser(user: User): IconConfig.Icon {
        // Placeholders are recognised by accountId only and get the bundled default avatar with no
        // URL.
        return if (user.accountId == UserUtils.NONE.accountId || user.accountId == UserUtils.AUTOMATIC.accountId) {
            IconConfig.Icon(
                url = null,
                defaultResource = com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default,
                iconType = IconType.Avatar
            )
        } else {
            IconConfig.Icon(
                url = user.profilePicture,
                iconType = IconType.Avatar
            )
        }
    }

    private fun getNameByUser(user: User): String {
        // Precedence is the NONE placeholder text from the argument resource, then the AUTOMATIC
        // text, then the user's name, then the email. For example, a user with a null name and
        // email "a@b" shows "a@b", and only when both are null is the error logged and an empty
        // title shown.
        return when (user.accountId) {
            UserUtils.NONE.accountId -> requireContext().getString(requireArguments().getInt(NONE_USER_TEXT_KEY))
            UserUtils.AUTOMATIC.accountId -> automaticText
            else -> user.name ?: user.emailAddress ?: run {
                ErrorEventLogger.logError(
                    error = IllegalStateException("No name or email for a valid user"),
                    message = "User.getNameByUser(): Valid user without name or email. Use empty string instead.",
                )
                ""
            }
        }
    }

    private fun bindView(
        view: IconTitleSubtitleItemView,
        item: User,
        userSearchState: UserSearchState
    ) {
        val name = getNameByUser(item)
        // Selection is decided by accountId membership in selectedUsers, not by object equality,
        // and SelectedStateConfig.NoSelectedStateIcon is passed alongside it.
        val isSelected = userSearchState.selectedUsers.any { user -> user.accountId == item.accountId }

        view.bind(
            IconTitleSubtitleConfig.IconTitle(
                title = name,
                icon = getIconByUser(item),
                isSelected = isSelected,
                selectedStateConfig = SelectedStateConfig.NoSelectedStateIcon
            )
        )
    }
}

/**
 * These file-level constants hold the same strings as the companion object's key constants, so a
 * bundle key written through one set reads back under the other.
 */
private const val SEARCH_HINT = "SEARCH_HINT"

private const val PICKER_MODE = "PICKER_MODE"

private const val SELECTED_USER = "SELECTED_USER"

private const val NONE_USER_TEXT = "NONE_USER_TEXT"

private const val FACTORY = "FACTORY"

private const val ISSUE_KEY = "ISSUE_KEY"
