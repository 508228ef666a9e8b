/*
 * Builds IssueFieldRemoteDataSourceImpl objects from a provider of the v3 issue REST API and a
 * provider of FieldsRestTransformer. The providers are stored untouched. Each get() resolves both,
 * API first, then passes them to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV3Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueFieldRemoteDataSourceImpl_Factory implements Factory<IssueFieldRemoteDataSourceImpl> {
  private final Provider<IssueRestV3Api> restV3Provider;

  /**
   * FieldsRestTransformer has a no-argument constructor, so whatever this provider returns,
   * whether shared or new, is what the data source receives.
   */
  private final Provider<FieldsRestTransformer> fieldsRestTransformerProvider;

  public IssueFieldRemoteDataSourceImpl_Factory(Provider<IssueRestV3Api> restV3Provider,
      Provider<FieldsRestTransformer> fieldsRestTransformerProvider) {
    this.restV3Provider = restV3Provider;
    this.fieldsRestTransformerProvider = fieldsRestTransformerProvider;
  }

  @Override
  public IssueFieldRemoteDataSourceImpl get() {
    return newInstance(restV3Provider.get(), fieldsRestTransformerProvider.get());
  }

  public static IssueFieldRemoteDataSourceImpl_Factory create(
      Provider<IssueRestV3Api> restV3Provider,
      Provider<FieldsRestTransformer> fieldsRestTransformerProvider) {
    return new IssueFieldRemoteDataSourceImpl_Factory(restV3Provider, fieldsRestTransformerProvider);
  }

  public static IssueFieldRemoteDataSourceImpl newInstance(IssueRestV3Api restV3,
      FieldsRestTransformer fieldsRestTransformer) {
    return new IssueFieldRemoteDataSourceImpl(restV3, fieldsRestTransformer);
  }
}
