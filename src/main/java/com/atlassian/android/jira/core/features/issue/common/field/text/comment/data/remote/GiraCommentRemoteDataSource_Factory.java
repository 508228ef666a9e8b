/*
 * Builds GiraCommentRemoteDataSource objects for Dagger from five dependencies: a CommentRestApi
 * with a RestCommentTransformer, a GraphQLClient with a GraphQlCommentTransformer, and a
 * DateTimeProvider. The factory only keeps the five providers, and nothing is resolved until get()
 * runs. Each get() call resolves every provider afresh and passes the results straight to
 * newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote;

import com.atlassian.android.jira.core.graphql.GraphQLClient;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiraCommentRemoteDataSource_Factory
    implements Factory<GiraCommentRemoteDataSource> {
  private final Provider<CommentRestApi> restApiProvider;

  private final Provider<RestCommentTransformer> restTransformerProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<GraphQlCommentTransformer> graphQlTransformerProvider;

  /**
   * The name matches the DateTimeProvider type, but this field holds a Provider of it; get() must
   * call its get() to reach the DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public GiraCommentRemoteDataSource_Factory(Provider<CommentRestApi> restApiProvider,
      Provider<RestCommentTransformer> restTransformerProvider,
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<GraphQlCommentTransformer> graphQlTransformerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.restApiProvider = restApiProvider;
    this.restTransformerProvider = restTransformerProvider;
    this.graphQLClientProvider = graphQLClientProvider;
    this.graphQlTransformerProvider = graphQlTransformerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public GiraCommentRemoteDataSource get() {
    // Each of the five providers is read once per call, in constructor parameter order; if any
    // provider throws, the exception propagates and no data source is built.
    return newInstance(restApiProvider.get(), restTransformerProvider.get(),
        graphQLClientProvider.get(), graphQlTransformerProvider.get(), dateTimeProvider.get());
  }

  public static GiraCommentRemoteDataSource_Factory create(
      Provider<CommentRestApi> restApiProvider,
      Provider<RestCommentTransformer> restTransformerProvider,
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<GraphQlCommentTransformer> graphQlTransformerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new GiraCommentRemoteDataSource_Factory(restApiProvider, restTransformerProvider, graphQLClientProvider, graphQlTransformerProvider, dateTimeProvider);
  }

  /**
   * Takes already resolved dependencies, skipping the providers; argument order matches the
   * GiraCommentRemoteDataSource constructor.
   */
  public static GiraCommentRemoteDataSource newInstance(CommentRestApi restApi,
      RestCommentTransformer restTransformer, GraphQLClient graphQLClient,
      GraphQlCommentTransformer graphQlTransformer, DateTimeProvider dateTimeProvider) {
    return new GiraCommentRemoteDataSource(restApi, restTransformer, graphQLClient, graphQlTransformer, dateTimeProvider);
  }
}
