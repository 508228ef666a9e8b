/*
 * Builds a SwiftApiInterface from Retrofit: get() resolves Retrofit and the static provideSwiftApi
 * passes it to IssueModule.provideSwiftApi.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.SwiftApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideSwiftApiFactory implements Factory<SwiftApiInterface> {
  private final IssueModule module;
  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideSwiftApiFactory(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SwiftApiInterface get() {
    // Every call resolves Retrofit and reruns the module method; nothing is stored between calls.
    return provideSwiftApi(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideSwiftApiFactory create(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideSwiftApiFactory(module, retrofitProvider);
  }

  public static SwiftApiInterface provideSwiftApi(IssueModule instance, Retrofit retrofit) {
    // If the module returns null this throws NullPointerException instead of letting null reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSwiftApi(retrofit));
  }
}
