/*
 * Hands out the issue development-info API object, which the module's provides method builds from
 * a Retrofit instance; a null result is refused. The module and the Retrofit provider are kept
 * from construction. get pulls a Retrofit from the provider and passes both to the static provide
 * method, which can also be called directly with values already in hand.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote.IssueDevelopmentInfoApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideIssueDevelopmentInfoApiInterfaceFactory implements Factory<IssueDevelopmentInfoApiInterface> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideIssueDevelopmentInfoApiInterfaceFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IssueDevelopmentInfoApiInterface get() {
    // Nothing is cached, so each get asks the provider again and calls the module again.
    return provideIssueDevelopmentInfoApiInterface(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideIssueDevelopmentInfoApiInterfaceFactory create(
      IssueModule module, Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideIssueDevelopmentInfoApiInterfaceFactory(module, retrofitProvider);
  }

  public static IssueDevelopmentInfoApiInterface provideIssueDevelopmentInfoApiInterface(
      IssueModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueDevelopmentInfoApiInterface(retrofit));
  }
}
