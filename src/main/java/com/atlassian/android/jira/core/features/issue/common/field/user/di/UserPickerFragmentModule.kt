/*
 * A Dagger module that derives the user picker's dependencies from the UserPickerFragment it
 * serves. The fragment supplies the picker mode and the search params. The mode chooses which
 * SearchUsers implementation backs the search, and the params supply the issue key and the
 * initially selected user. The selected user is exposed as a one-element list, and
 * UserSearchViewModel is bound into the ViewModel map under its own class key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.CurrentProject
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchParams
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchViewModel
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchAssignableUser
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchAssignableUserMultiProject
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchPickerUser
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchReporterUser
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchUsers
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class UserPickerFragmentModule {
    companion object {
        @Provides
        fun providesUserSearchParams(
            userPickerFragment: UserPickerFragment,
        ): UserSearchParams = userPickerFragment.getUserSearchParams()

        @Provides
        fun provideDefaultSearchUsers(
            userClient: UserRemoteDataSource,
            pickerMode: UserPickerMode,
            userSearchParams: UserSearchParams,
            currentProject: CurrentProject,
        ): SearchUsers = when (pickerMode) {
            // Assignee search while creating an issue is scoped to the current project's key,
            // which is looked up each time this provider runs.
            UserPickerMode.ASSIGNEE_CREATE_ISSUE -> SearchAssignableUserMultiProject(userClient, currentProject.execute().key)
            // Assignee search on an existing issue needs an issue key. requireNotNull throws
            // IllegalArgumentException when the fragment's params carry none.
            UserPickerMode.ASSIGNEE_VIEW_ISSUE -> SearchAssignableUser(userClient, requireNotNull(userSearchParams.issueKey))
            UserPickerMode.REPORTER_VIEW_ISSUE -> SearchReporterUser(userClient)
            // Reporter on create and custom user fields share the general picker search.
            UserPickerMode.REPORTER_CREATE_ISSUE,
            UserPickerMode.CUSTOM_USER,
            -> SearchPickerUser(userClient)
        }

        @Provides
        fun providesPickerMode(
            userPickerFragment: UserPickerFragment,
        ): UserPickerMode = userPickerFragment.getPickerMode()

        @Provides
        fun provideSelectedUser(
            userSearchParams: UserSearchParams
        ): List<User> {
            // Always exactly one element: the user the picker was opened with.
            return listOf(userSearchParams.selectedUser)
        }
    }

    /**
     * Puts UserSearchViewModel into the multibound ViewModel map under its class key, so a
     * map-based factory can build it with this module's dependencies.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserSearchViewModel::class)
    abstract fun UserSearchViewModel.bindUserSearchViewModel(): ViewModel
}
