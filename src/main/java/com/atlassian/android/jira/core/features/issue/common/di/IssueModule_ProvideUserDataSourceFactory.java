/*
 * Supplies a UserRemoteDataSource that IssueModule builds from a Retrofit instance, three REST
 * transformation objects and a JiraUserEventTracker. Each input has its own provider. On every
 * call, get() resolves all five and passes them unchanged, in constructor order, to the static
 * provideUserDataSource, which calls the module and rejects a null result with
 * NullPointerException.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestPickerUserTransformations;
import com.atlassian.jira.feature.issue.remotedatasource.users.RestUserMentionTransformer;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserTransformations;
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideUserDataSourceFactory implements Factory<UserRemoteDataSource> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<RestUserTransformations> restUserTransformationsProvider;

  private final Provider<RestPickerUserTransformations> restPickerUserTransformationsProvider;

  private final Provider<RestUserMentionTransformer> restUserMentionTransformerProvider;

  /**
   * This tracker provider is stored as analyticsProvider, and its value reaches the module as the
   * analyticsHandler argument.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public IssueModule_ProvideUserDataSourceFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<RestUserTransformations> restUserTransformationsProvider,
      Provider<RestPickerUserTransformations> restPickerUserTransformationsProvider,
      Provider<RestUserMentionTransformer> restUserMentionTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.restUserTransformationsProvider = restUserTransformationsProvider;
    this.restPickerUserTransformationsProvider = restPickerUserTransformationsProvider;
    this.restUserMentionTransformerProvider = restUserMentionTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Arguments are evaluated left to right, so Retrofit is resolved first and the tracker last.
    // All five providers are asked on every call even if the module uses only some, and an
    // exception from one provider stops the ones after it.
    return provideUserDataSource(module, retrofitProvider.get(), restUserTransformationsProvider.get(), restPickerUserTransformationsProvider.get(), restUserMentionTransformerProvider.get(), analyticsProvider.get());
  }

  public static IssueModule_ProvideUserDataSourceFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<RestUserTransformations> restUserTransformationsProvider,
      Provider<RestPickerUserTransformations> restPickerUserTransformationsProvider,
      Provider<RestUserMentionTransformer> restUserMentionTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new IssueModule_ProvideUserDataSourceFactory(module, retrofitProvider, restUserTransformationsProvider, restPickerUserTransformationsProvider, restUserMentionTransformerProvider, analyticsProvider);
  }

  public static UserRemoteDataSource provideUserDataSource(IssueModule instance, Retrofit retrofit,
      RestUserTransformations restUserTransformations,
      RestPickerUserTransformations restPickerUserTransformations,
      RestUserMentionTransformer restUserMentionTransformer,
      JiraUserEventTracker analyticsHandler) {
    // Callers that already hold all five inputs can call this directly and bypass the providers. A
    // null result from the module still throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataSource(retrofit, restUserTransformations, restPickerUserTransformations, restUserMentionTransformer, analyticsHandler));
  }
}
