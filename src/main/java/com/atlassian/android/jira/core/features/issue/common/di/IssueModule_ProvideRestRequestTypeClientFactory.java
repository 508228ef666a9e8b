/*
 * Wraps Retrofit into a RestRequestTypeClient through IssueModule.provideRestRequestTypeClient;
 * that client type is also what IssueModule_ProvideRequestTypeProviderFactory asks its provider
 * for.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RestRequestTypeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRestRequestTypeClientFactory implements Factory<RestRequestTypeClient> {
  private final IssueModule module;
  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideRestRequestTypeClientFactory(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestRequestTypeClient get() {
    // No state beyond the two fields: every call resolves Retrofit and calls the module method
    // afresh.
    return provideRestRequestTypeClient(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideRestRequestTypeClientFactory create(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideRestRequestTypeClientFactory(module, retrofitProvider);
  }

  public static RestRequestTypeClient provideRestRequestTypeClient(IssueModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null return into a NullPointerException, so a null client
    // never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideRestRequestTypeClient(retrofit));
  }
}
