/*
 * Holds the injected dependencies of RemoteBacklogDataSourceImpl: a RestMobileClient, a
 * RestBacklogTransformer and a CommonRemoteBacklogDataSource. The rank custom field id is left to
 * be supplied at call time. This class does not implement Dagger's Factory, because its get needs
 * that String argument. RemoteBacklogDataSourceImpl_Factory_Impl wraps it to expose the
 * RemoteBacklogDataSourceImpl.Factory interface.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.RestMobileClient;

import javax.inject.Provider;

/**
 * A factory that provides instances of {@link RemoteBacklogDataSourceImpl}.
 *
 */
public final class RemoteBacklogDataSourceImpl_Factory {
  private final Provider<RestMobileClient> restMobileClientProvider;
  private final Provider<RestBacklogTransformer> transformerProvider;
  private final Provider<CommonRemoteBacklogDataSource> commonRemoteBacklogDataSourceProvider;

  public RemoteBacklogDataSourceImpl_Factory(
      Provider<RestMobileClient> restMobileClientProvider,
      Provider<RestBacklogTransformer> transformerProvider,
      Provider<CommonRemoteBacklogDataSource> commonRemoteBacklogDataSourceProvider) {
    this.restMobileClientProvider = restMobileClientProvider;
    this.transformerProvider = transformerProvider;
    this.commonRemoteBacklogDataSourceProvider = commonRemoteBacklogDataSourceProvider;
  }

  /**
   * Resolves the three providers again and passes the caller's field id as the last constructor
   * argument. The id is passed through unchecked, so null or empty values reach the data source as
   * they are.
   */
  public RemoteBacklogDataSourceImpl get(String rankCustomFieldId) {
    return newInstance(restMobileClientProvider.get(), transformerProvider.get(), commonRemoteBacklogDataSourceProvider.get(), rankCustomFieldId);
  }

  public static RemoteBacklogDataSourceImpl_Factory create(
      Provider<RestMobileClient> restMobileClientProvider,
      Provider<RestBacklogTransformer> transformerProvider,
      Provider<CommonRemoteBacklogDataSource> commonRemoteBacklogDataSourceProvider) {
    return new RemoteBacklogDataSourceImpl_Factory(restMobileClientProvider, transformerProvider, commonRemoteBacklogDataSourceProvider);
  }

  /**
   * Unlike the other parameters, the field id has no provider, so a direct caller must supply it
   * the same way get does.
   */
  public static RemoteBacklogDataSourceImpl newInstance(
      RestMobileClient restMobileClient,
      RestBacklogTransformer transformer,
      CommonRemoteBacklogDataSource commonRemoteBacklogDataSource,
      String rankCustomFieldId) {
    return new RemoteBacklogDataSourceImpl(restMobileClient, transformer, commonRemoteBacklogDataSource, rankCustomFieldId);
  }
}
