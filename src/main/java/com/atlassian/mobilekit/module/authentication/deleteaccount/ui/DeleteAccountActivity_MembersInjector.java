/*
 * Injects DeleteAccountActivity by calling its inject method with a ViewModelProviderFactory
 * rather than assigning a field, so whatever that method does with the factory runs during
 * injection.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
    private final Provider<ViewModelProviderFactory> factoryProvider;

    public DeleteAccountActivity_MembersInjector(Provider<ViewModelProviderFactory> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<DeleteAccountActivity> create(Provider<ViewModelProviderFactory> provider) {
        return new DeleteAccountActivity_MembersInjector(provider);
    }

    public void injectMembers(DeleteAccountActivity deleteAccountActivity) {
        // The factory is resolved once per injectMembers call; the activity receives the instance,
        // not the provider.
        injectInject(deleteAccountActivity, this.factoryProvider.get());
    }

    /**
     * Static form lets the same call be made with an explicit factory.
     */
    public static void injectInject(DeleteAccountActivity deleteAccountActivity, ViewModelProviderFactory viewModelProviderFactory) {
        deleteAccountActivity.inject(viewModelProviderFactory);
    }
}
