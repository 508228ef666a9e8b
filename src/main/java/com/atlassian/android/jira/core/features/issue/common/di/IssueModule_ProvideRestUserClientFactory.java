/*
 * Assembles a RestUserClient from three dependencies: the Retrofit instance plus two
 * transformation objects, one for users and one for picker users. get() resolves all three from
 * their providers and hands them to IssueModule.provideRestUserClient, whose result is
 * null-checked. The factory keeps only the module and the providers, so each get() resolves every
 * dependency again.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestPickerUserTransformations;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserClient;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRestUserClientFactory implements Factory<RestUserClient> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<RestUserTransformations> restUserTransformationsProvider;

  private final Provider<RestPickerUserTransformations> restPickerUserTransformationsProvider;

  public IssueModule_ProvideRestUserClientFactory(
      IssueModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<RestUserTransformations> restUserTransformationsProvider,
      Provider<RestPickerUserTransformations> restPickerUserTransformationsProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.restUserTransformationsProvider = restUserTransformationsProvider;
    this.restPickerUserTransformationsProvider = restPickerUserTransformationsProvider;
  }

  @Override
  public RestUserClient get() {
    // Java evaluates arguments left to right, so Retrofit is resolved first, then the user
    // transformations, then the picker transformations; if one provider throws, the later ones are
    // never called and the module method does not run.
    return provideRestUserClient(module, retrofitProvider.get(), restUserTransformationsProvider.get(), restPickerUserTransformationsProvider.get());
  }

  public static IssueModule_ProvideRestUserClientFactory create(
      IssueModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<RestUserTransformations> restUserTransformationsProvider,
      Provider<RestPickerUserTransformations> restPickerUserTransformationsProvider) {
    return new IssueModule_ProvideRestUserClientFactory(module, retrofitProvider, restUserTransformationsProvider, restPickerUserTransformationsProvider);
  }

  public static RestUserClient provideRestUserClient(IssueModule instance, Retrofit retrofit,
      RestUserTransformations restUserTransformations,
      RestPickerUserTransformations restPickerUserTransformations) {
    // A null client from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRestUserClient(retrofit, restUserTransformations, restPickerUserTransformations));
  }
}
