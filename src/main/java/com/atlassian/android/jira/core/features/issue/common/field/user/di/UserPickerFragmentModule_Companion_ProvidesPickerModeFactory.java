/*
 * Derives the UserPickerMode from a UserPickerFragment by handing the fragment to
 * UserPickerFragmentModule.Companion.providesPickerMode. The fragment itself must already be bound
 * so that its provider can return it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPickerFragmentModule_Companion_ProvidesPickerModeFactory implements Factory<UserPickerMode> {
    private final Provider<UserPickerFragment> userPickerFragmentProvider;

    public UserPickerFragmentModule_Companion_ProvidesPickerModeFactory(
            Provider<UserPickerFragment> userPickerFragmentProvider) {
        this.userPickerFragmentProvider = userPickerFragmentProvider;
    }

    @Override
    public UserPickerMode get() {
        // The mode is computed from whatever fragment instance the provider returns at the moment
        // this binding is resolved.
        return providesPickerMode(userPickerFragmentProvider.get());
    }

    public static UserPickerFragmentModule_Companion_ProvidesPickerModeFactory create(
            Provider<UserPickerFragment> userPickerFragmentProvider) {
        return new UserPickerFragmentModule_Companion_ProvidesPickerModeFactory(userPickerFragmentProvider);
    }

    public static UserPickerMode providesPickerMode(UserPickerFragment fragment) {
        // A null result from the module method raises an exception instead of reaching consumers
        // such as the default SearchUsers factory.
        return Preconditions.checkNotNullFromProvides(UserPickerFragmentModule.Companion.providesPickerMode(fragment));
    }
}
