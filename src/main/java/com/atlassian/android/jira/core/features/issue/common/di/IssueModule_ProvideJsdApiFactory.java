/*
 * Supplies the JsdRestApi binding by asking IssueModule.provideJsdApi to build it from a Retrofit
 * instance taken from an injected provider. get() fetches a Retrofit on every call and delegates
 * to the static helper, so the factory keeps no API object between calls.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.JsdRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideJsdApiFactory implements Factory<JsdRestApi> {
    private final IssueModule module;

    private final Provider<Retrofit> retrofitProvider;

    public IssueModule_ProvideJsdApiFactory(IssueModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public JsdRestApi get() {
        return provideJsdApi(module, retrofitProvider.get());
    }

    public static IssueModule_ProvideJsdApiFactory create(IssueModule module, Provider<Retrofit> retrofitProvider) {
        return new IssueModule_ProvideJsdApiFactory(module, retrofitProvider);
    }

    /**
     * Proxies {@link IssueModule#provideJsdApi(Retrofit)}.
     */
    public static JsdRestApi provideJsdApi(IssueModule instance, Retrofit retrofit) {
        // Throws NullPointerException if the module method returns null, because the binding is
        // not marked nullable.
        return Preconditions.checkNotNullFromProvides(instance.provideJsdApi(retrofit));
    }
}
