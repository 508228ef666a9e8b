/*
 * Builds the RemoteComponentDataSource from three collaborators: the ComponentApi REST client, the
 * RestComponentTransformer and the JiraUserEventTracker used for analytics. get() resolves each
 * one from its provider and passes them, in that order, to the module's
 * provideComponentRemoteDataSource. The result then passes Dagger's non-null check.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideComponentRemoteDataSourceFactory implements Factory<com.atlassian.android.jira.core.features.search.component.data.remote.RemoteComponentDataSource> {
  private final AuthenticatedModule module;
  /**
   * REST client provider; the data source receives whatever ComponentApi this binding yields when
   * get() runs.
   */
  private final Provider<com.atlassian.android.jira.core.features.search.component.data.remote.ComponentApi> restClientProvider;
  /**
   * Transformer provider, passed as the second argument.
   */
  private final Provider<com.atlassian.android.jira.core.features.search.component.data.remote.RestComponentTransformer> transformerProvider;
  /**
   * Analytics tracker provider, passed last to the module method.
   */
  private final Provider<com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker> analyticsProvider;

  public AuthenticatedModule_ProvideComponentRemoteDataSourceFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.search.component.data.remote.ComponentApi> restClientProvider, Provider<com.atlassian.android.jira.core.features.search.component.data.remote.RestComponentTransformer> transformerProvider, Provider<com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker> analyticsProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.transformerProvider = transformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.search.component.data.remote.RemoteComponentDataSource get() {
    // Each call resolves all three providers again, left to right, before the module builds the
    // data source. If one of them throws, the later ones are never reached.
    return provideComponentRemoteDataSource(module, restClientProvider.get(), transformerProvider.get(), analyticsProvider.get());
  }

  public static AuthenticatedModule_ProvideComponentRemoteDataSourceFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.search.component.data.remote.ComponentApi> restClientProvider, Provider<com.atlassian.android.jira.core.features.search.component.data.remote.RestComponentTransformer> transformerProvider, Provider<com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker> analyticsProvider) {
    // create() only stores references, so no collaborator is built until get() runs.
    return new AuthenticatedModule_ProvideComponentRemoteDataSourceFactory(module, restClientProvider, transformerProvider, analyticsProvider);
  }

  public static com.atlassian.android.jira.core.features.search.component.data.remote.RemoteComponentDataSource provideComponentRemoteDataSource(AuthenticatedModule instance, com.atlassian.android.jira.core.features.search.component.data.remote.ComponentApi restClient, com.atlassian.android.jira.core.features.search.component.data.remote.RestComponentTransformer transformer, com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker analytics) {
    // Static path for callers that already hold the three collaborators; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentRemoteDataSource(restClient, transformer, analytics));
  }
}
