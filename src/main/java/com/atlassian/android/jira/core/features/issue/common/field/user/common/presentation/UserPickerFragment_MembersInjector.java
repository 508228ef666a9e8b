/*
 * Sets the ViewModelProvider.Factory on an existing UserPickerFragment: injectMembers takes one
 * factory from the stored provider and passes it through the fragment's setViewModelFactory, so
 * the value arrives by a setter call after construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPickerFragment_MembersInjector implements MembersInjector<UserPickerFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UserPickerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<UserPickerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new UserPickerFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(UserPickerFragment instance) {
        // The provider is queried on every injectMembers call, and injecting the same fragment
        // twice calls the setter twice.
        injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectSetViewModelFactory(UserPickerFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.setViewModelFactory(viewModelFactory);
    }
}
