/*
 * Supplies RestPermissionRemoteDataSource instances to Dagger by taking a Retrofit, a
 * RestPermissionTransformer and a JiraUserEventTracker from three providers and handing them to
 * the constructor. The providers are stored when the factory is built and read again on each get,
 * so any scoping of those dependencies is decided by their bindings, not here.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestPermissionRemoteDataSource_Factory implements Factory<RestPermissionRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<RestPermissionTransformer> transformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public RestPermissionRemoteDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<RestPermissionTransformer> transformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.retrofitProvider = retrofitProvider;
    this.transformerProvider = transformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RestPermissionRemoteDataSource get() {
    // The three values are fetched fresh on each call and passed by position. The parameter order
    // of newInstance must therefore match the RestPermissionRemoteDataSource constructor: Retrofit
    // first, then the transformer, then the tracker.
    return newInstance(retrofitProvider.get(), transformerProvider.get(), analyticsProvider.get());
  }

  public static RestPermissionRemoteDataSource_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<RestPermissionTransformer> transformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new RestPermissionRemoteDataSource_Factory(retrofitProvider, transformerProvider, analyticsProvider);
  }

  public static RestPermissionRemoteDataSource newInstance(Retrofit retrofit,
      RestPermissionTransformer transformer, JiraUserEventTracker analytics) {
    return new RestPermissionRemoteDataSource(retrofit, transformer, analytics);
  }
}
