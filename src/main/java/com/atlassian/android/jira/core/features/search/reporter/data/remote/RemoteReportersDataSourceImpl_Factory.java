/*
 * Supplies RemoteReportersDataSourceImpl objects from two providers. get reads a UserApiInterface
 * and a RestReportersTransformer and passes them to newInstance in constructor order, and create
 * builds the factory from the two providers.
 */
package com.atlassian.android.jira.core.features.search.reporter.data.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteReportersDataSourceImpl_Factory implements Factory<RemoteReportersDataSourceImpl> {
  /**
   * The field name differs from its type: it holds the UserApiInterface passed as the
   * constructor's first argument.
   */
  private final Provider<UserApiInterface> searchReporterUserProvider;

  private final Provider<RestReportersTransformer> restReportersTransformerProvider;

  public RemoteReportersDataSourceImpl_Factory(
      Provider<UserApiInterface> searchReporterUserProvider,
      Provider<RestReportersTransformer> restReportersTransformerProvider) {
    this.searchReporterUserProvider = searchReporterUserProvider;
    this.restReportersTransformerProvider = restReportersTransformerProvider;
  }

  @Override
  public RemoteReportersDataSourceImpl get() {
    // Both providers are queried on every call, and a new data source is constructed each time.
    return newInstance(searchReporterUserProvider.get(), restReportersTransformerProvider.get());
  }

  public static RemoteReportersDataSourceImpl_Factory create(
      Provider<UserApiInterface> searchReporterUserProvider,
      Provider<RestReportersTransformer> restReportersTransformerProvider) {
    return new RemoteReportersDataSourceImpl_Factory(
        searchReporterUserProvider, restReportersTransformerProvider);
  }

  /**
   * Argument order matters: swapping the two would not compile, since the types differ.
   */
  public static RemoteReportersDataSourceImpl newInstance(
      UserApiInterface searchReporterUser, RestReportersTransformer restReportersTransformer) {
    return new RemoteReportersDataSourceImpl(searchReporterUser, restReportersTransformer);
  }
}
