package com.atlassian.android.jira.core.features.issue.common.field.history.data.remote;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.graphql.GraphQLClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.graphql.GraphQl")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RemoteHistoryDataSourceImpl_Factory implements Factory<RemoteHistoryDataSourceImpl> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<GraphQlHistoryTransformer> graphQlTransformerProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private RemoteHistoryDataSourceImpl_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<GraphQlHistoryTransformer> graphQlTransformerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.graphQlTransformerProvider = graphQlTransformerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public RemoteHistoryDataSourceImpl get() {
    return newInstance(graphQLClientProvider.get(), graphQlTransformerProvider.get(), dateTimeProvider.get());
  }

  public static RemoteHistoryDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<GraphQlHistoryTransformer> graphQlTransformerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new RemoteHistoryDataSourceImpl_Factory(graphQLClientProvider, graphQlTransformerProvider, dateTimeProvider);
  }

  public static RemoteHistoryDataSourceImpl newInstance(GraphQLClient graphQLClient,
      GraphQlHistoryTransformer graphQlTransformer, DateTimeProvider dateTimeProvider) {
    return new RemoteHistoryDataSourceImpl(graphQLClient, graphQlTransformer, dateTimeProvider);
  }
}
