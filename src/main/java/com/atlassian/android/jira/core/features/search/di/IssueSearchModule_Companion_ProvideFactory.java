/*
 * Dagger factory that supplies the RemoteLabelSearchStore by handing the provided Retrofit
 * instance to IssueSearchModule.Companion.provide.
 */
package com.atlassian.android.jira.core.features.search.di;

import com.atlassian.android.jira.core.features.search.label.data.remote.RemoteLabelSearchStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueSearchModule_Companion_ProvideFactory implements Factory<RemoteLabelSearchStore>  {
    private final Provider<Retrofit> retrofitProvider;

    public IssueSearchModule_Companion_ProvideFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public RemoteLabelSearchStore get() {
        // Retrofit is resolved on every get, and the module decides how the store is built from
        // it.
        return provide(this.retrofitProvider.get());
    }

    public static IssueSearchModule_Companion_ProvideFactory create(Provider<Retrofit> provider) {
        return new IssueSearchModule_Companion_ProvideFactory(provider);
    }

    public static RemoteLabelSearchStore provide(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, since this binding is not nullable.
        return Preconditions.checkNotNullFromProvides(IssueSearchModule.Companion.provide(retrofit));
    }
}
