/*
 * Creates the IssueRestV2Api binding by handing the Retrofit instance from retrofitProvider to
 * IssueModule.provideIssueApiInterface.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideIssueApiInterfaceFactory implements Factory<IssueRestV2Api> {
    private final IssueModule module;

    private final Provider<Retrofit> retrofitProvider;

    public IssueModule_ProvideIssueApiInterfaceFactory(IssueModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Each call resolves retrofitProvider and calls the module again. Whether the same Retrofit or
     * API object comes back depends on how those bindings are scoped.
     */
    @Override
    public IssueRestV2Api get() {
        return provideIssueApiInterface(module, retrofitProvider.get());
    }

    public static IssueModule_ProvideIssueApiInterfaceFactory create(IssueModule module,
            Provider<Retrofit> retrofitProvider) {
        return new IssueModule_ProvideIssueApiInterfaceFactory(module, retrofitProvider);
    }

    /**
     * A null API object from the module throws NullPointerException.
     */
    public static IssueRestV2Api provideIssueApiInterface(IssueModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideIssueApiInterface(retrofit));
    }
}
