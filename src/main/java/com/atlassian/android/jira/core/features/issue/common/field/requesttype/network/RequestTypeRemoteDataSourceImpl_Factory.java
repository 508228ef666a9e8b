/*
 * Builds RequestTypeRemoteDataSourceImpl from three dependencies: the JsdRestApi, the
 * RequestTypeRestTransformer and the JiraUserEventTracker. The constructor and create() only store
 * providers, and nothing is resolved until get(), which pulls one instance from each provider and
 * passes them to newInstance. newInstance can also be called directly with ready objects,
 * bypassing the providers.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network;

import com.atlassian.android.jira.core.features.issue.common.data.remote.JsdRestApi;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestTypeRemoteDataSourceImpl_Factory implements Factory<RequestTypeRemoteDataSourceImpl> {
  private final Provider<JsdRestApi> apiInterfaceProvider;

  private final Provider<RequestTypeRestTransformer> transformerProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public RequestTypeRemoteDataSourceImpl_Factory(Provider<JsdRestApi> apiInterfaceProvider,
      Provider<RequestTypeRestTransformer> transformerProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.transformerProvider = transformerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RequestTypeRemoteDataSourceImpl get() {
    // Providers are read in constructor-parameter order (api, transformer, tracker), and each
    // get() builds a fresh data source rather than reusing one.
    return newInstance(apiInterfaceProvider.get(), transformerProvider.get(), trackerProvider.get());
  }

  public static RequestTypeRemoteDataSourceImpl_Factory create(
      Provider<JsdRestApi> apiInterfaceProvider,
      Provider<RequestTypeRestTransformer> transformerProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new RequestTypeRemoteDataSourceImpl_Factory(apiInterfaceProvider, transformerProvider, trackerProvider);
  }

  public static RequestTypeRemoteDataSourceImpl newInstance(JsdRestApi apiInterface,
      RequestTypeRestTransformer transformer, JiraUserEventTracker tracker) {
    return new RequestTypeRemoteDataSourceImpl(apiInterface, transformer, tracker);
  }
}
