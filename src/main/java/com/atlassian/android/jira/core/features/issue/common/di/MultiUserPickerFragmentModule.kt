/*
 * Supplies the multi-user picker's search screen. UserSearchViewModel goes into the ViewModel map,
 * and its search parameters and preselected users are read from the injected
 * MultiUserPickerFragment when they are injected. User searches go through SearchPickerUser, which
 * wraps the remote data source.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.arch.ViewModelKey
import androidx.lifecycle.ViewModel
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchParams
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchViewModel
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchPickerUser
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchUsers
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal abstract class MultiUserPickerFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(UserSearchViewModel::class)
    abstract fun bindUserSearchViewModel(userSearchViewModel: UserSearchViewModel): ViewModel

    companion object {

        /**
         * Requires the MultiUserPickerFragment instance itself to be bound in the graph. The
         * params are read from the fragment at every injection.
         */
        @Provides
        fun provideUserSearchParams(
            userPickerFragment: MultiUserPickerFragment
        ): UserSearchParams =
            userPickerFragment.getUserSearchParams()

        @Provides
        fun provideDefaultSearchUsers(
            userRemoteDataSource: UserRemoteDataSource
        ): SearchUsers =
            SearchPickerUser(userRemoteDataSource)

        /**
         * This List<User> binding is unqualified, so any List<User> requested in this component is
         * the fragment's current selection.
         */
        @Provides
        fun provideSelectedUser(userPickerFragment: MultiUserPickerFragment): List<User> =
            userPickerFragment.getSelectedUsers()

    }
}
