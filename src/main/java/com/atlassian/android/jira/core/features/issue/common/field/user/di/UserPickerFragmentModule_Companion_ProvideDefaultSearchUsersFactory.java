/*
 * Produces the SearchUsers used by the user picker by delegating to
 * UserPickerFragmentModule.Companion.provideDefaultSearchUsers with four inputs: a
 * UserRemoteDataSource, the picker mode, the search parameters and the current project. get()
 * resolves each provider and calls the static provideDefaultSearchUsers, which forwards the values
 * and then rejects a null result. The choice of search behaviour for a given mode is made in the
 * module method, not in this class.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.CurrentProject;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchParams;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchUsers;
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPickerFragmentModule_Companion_ProvideDefaultSearchUsersFactory implements Factory<SearchUsers> {
    private final Provider<UserRemoteDataSource> userClientProvider;

    /**
     * UserPickerMode comes from its own binding, which
     * UserPickerFragmentModule_Companion_ProvidesPickerModeFactory derives from the fragment.
     */
    private final Provider<UserPickerMode> pickerModeProvider;

    private final Provider<UserSearchParams> userSearchParamsProvider;

    private final Provider<CurrentProject> currentProjectProvider;

    public UserPickerFragmentModule_Companion_ProvideDefaultSearchUsersFactory(
            Provider<UserRemoteDataSource> userClientProvider,
            Provider<UserPickerMode> pickerModeProvider,
            Provider<UserSearchParams> userSearchParamsProvider,
            Provider<CurrentProject> currentProjectProvider) {
        this.userClientProvider = userClientProvider;
        this.pickerModeProvider = pickerModeProvider;
        this.userSearchParamsProvider = userSearchParamsProvider;
        this.currentProjectProvider = currentProjectProvider;
    }

    @Override
    public SearchUsers get() {
        // Java evaluates arguments left to right, so on each call the four provider get() calls
        // run in the order listed.
        return provideDefaultSearchUsers(
                userClientProvider.get(),
                pickerModeProvider.get(),
                userSearchParamsProvider.get(),
                currentProjectProvider.get());
    }

    public static UserPickerFragmentModule_Companion_ProvideDefaultSearchUsersFactory create(
            Provider<UserRemoteDataSource> userClientProvider,
            Provider<UserPickerMode> pickerModeProvider,
            Provider<UserSearchParams> userSearchParamsProvider,
            Provider<CurrentProject> currentProjectProvider) {
        return new UserPickerFragmentModule_Companion_ProvideDefaultSearchUsersFactory(
                userClientProvider,
                pickerModeProvider,
                userSearchParamsProvider,
                currentProjectProvider);
    }

    public static SearchUsers provideDefaultSearchUsers(
            UserRemoteDataSource userClient,
            UserPickerMode pickerMode,
            UserSearchParams userSearchParams,
            CurrentProject currentProject) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null SearchUsers never reaches whatever consumes this binding.
        return Preconditions.checkNotNullFromProvides(UserPickerFragmentModule.Companion.provideDefaultSearchUsers(
                userClient,
                pickerMode,
                userSearchParams,
                currentProject));
    }
}
