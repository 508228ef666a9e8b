/*
 * Supplies the list of already selected users by passing the UserSearchParams binding to
 * UserPickerFragmentModule.Companion.provideSelectedUser and returning its result.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.di;

import com.atlassian.android.common.account.model.User;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class UserPickerFragmentModule_Companion_ProvideSelectedUserFactory implements Factory<List<User>> {
    private final Provider<UserSearchParams> userSearchParamsProvider;

    public UserPickerFragmentModule_Companion_ProvideSelectedUserFactory(
            Provider<UserSearchParams> userSearchParamsProvider) {
        this.userSearchParamsProvider = userSearchParamsProvider;
    }

    @Override
    public List<User> get() {
        // Resolves the params when called. The resulting List<User> has the same type that
        // UserSearchViewModel_Factory takes as selectedUsers.
        return provideSelectedUser(userSearchParamsProvider.get());
    }

    public static UserPickerFragmentModule_Companion_ProvideSelectedUserFactory create(
            Provider<UserSearchParams> userSearchParamsProvider) {
        return new UserPickerFragmentModule_Companion_ProvideSelectedUserFactory(userSearchParamsProvider);
    }

    public static List<User> provideSelectedUser(UserSearchParams userSearchParams) {
        // A null list from the module method is turned into an exception here, while an empty list
        // passes the check unchanged.
        return Preconditions.checkNotNullFromProvides(UserPickerFragmentModule.Companion.provideSelectedUser(userSearchParams));
    }
}
