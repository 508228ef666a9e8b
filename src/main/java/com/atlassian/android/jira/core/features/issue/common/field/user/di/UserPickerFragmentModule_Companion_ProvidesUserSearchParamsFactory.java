/*
 * Obtains the UserSearchParams for the picker from a UserPickerFragment through
 * UserPickerFragmentModule.Companion.providesUserSearchParams. Three other bindings here take
 * these params as input: the default SearchUsers, the selected-user list and the
 * UserSearchViewModel.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPickerFragmentModule_Companion_ProvidesUserSearchParamsFactory
        implements Factory<UserSearchParams> {
    private final Provider<UserPickerFragment> userPickerFragmentProvider;

    public UserPickerFragmentModule_Companion_ProvidesUserSearchParamsFactory(
            Provider<UserPickerFragment> userPickerFragmentProvider) {
        this.userPickerFragmentProvider = userPickerFragmentProvider;
    }

    @Override
    public UserSearchParams get() {
        // Every get() recomputes the params from the fragment. Unless the binding is scoped,
        // consumers that each call their own provider may receive separate objects.
        return providesUserSearchParams(userPickerFragmentProvider.get());
    }

    public static UserPickerFragmentModule_Companion_ProvidesUserSearchParamsFactory create(
            Provider<UserPickerFragment> userPickerFragmentProvider) {
        return new UserPickerFragmentModule_Companion_ProvidesUserSearchParamsFactory(userPickerFragmentProvider);
    }

    public static UserSearchParams providesUserSearchParams(UserPickerFragment fragment) {
        // A null result throws at this point, before any consumer sees it.
        return Preconditions.checkNotNullFromProvides(UserPickerFragmentModule.Companion.providesUserSearchParams(fragment));
    }
}
