/*
 * Supplies RemoteIssueTableDataSourceImpl objects to Dagger. It pulls a GraphQLClient and a
 * RemoteIssueTableTransformer from their providers and passes both to the constructor. create
 * wires the two providers once, get resolves them on each request, and newInstance is the static
 * path for callers that already hold both dependencies.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote;

import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteIssueTableDataSourceImpl_Factory implements Factory<RemoteIssueTableDataSourceImpl> {
  private final Provider<GraphQLClient> graphQlClientProvider;

  private final Provider<RemoteIssueTableTransformer> transformerProvider;

  public RemoteIssueTableDataSourceImpl_Factory(Provider<GraphQLClient> graphQlClientProvider,
      Provider<RemoteIssueTableTransformer> transformerProvider) {
    this.graphQlClientProvider = graphQlClientProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public RemoteIssueTableDataSourceImpl get() {
    // Both providers are asked again on every call, and newInstance always calls the constructor,
    // so each get returns a new data source even when the providers hand back shared dependencies.
    return newInstance(graphQlClientProvider.get(), transformerProvider.get());
  }

  public static RemoteIssueTableDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQlClientProvider,
      Provider<RemoteIssueTableTransformer> transformerProvider) {
    return new RemoteIssueTableDataSourceImpl_Factory(graphQlClientProvider, transformerProvider);
  }

  public static RemoteIssueTableDataSourceImpl newInstance(GraphQLClient graphQlClient,
      RemoteIssueTableTransformer transformer) {
    return new RemoteIssueTableDataSourceImpl(graphQlClient, transformer);
  }
}
