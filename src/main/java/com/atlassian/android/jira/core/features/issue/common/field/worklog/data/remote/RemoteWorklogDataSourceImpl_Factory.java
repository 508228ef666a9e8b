package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote;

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
public final class RemoteWorklogDataSourceImpl_Factory implements Factory<RemoteWorklogDataSourceImpl> {
  private final Provider<RemoteWorklogStore> restApiProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<GraphQlWorklogTransformer> graphQlTransformerProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private RemoteWorklogDataSourceImpl_Factory(Provider<RemoteWorklogStore> restApiProvider,
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<GraphQlWorklogTransformer> graphQlTransformerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.restApiProvider = restApiProvider;
    this.graphQLClientProvider = graphQLClientProvider;
    this.graphQlTransformerProvider = graphQlTransformerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public RemoteWorklogDataSourceImpl get() {
    return newInstance(restApiProvider.get(), graphQLClientProvider.get(), graphQlTransformerProvider.get(), dateTimeProvider.get());
  }

  public static RemoteWorklogDataSourceImpl_Factory create(
      Provider<RemoteWorklogStore> restApiProvider, Provider<GraphQLClient> graphQLClientProvider,
      Provider<GraphQlWorklogTransformer> graphQlTransformerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new RemoteWorklogDataSourceImpl_Factory(restApiProvider, graphQLClientProvider, graphQlTransformerProvider, dateTimeProvider);
  }

  public static RemoteWorklogDataSourceImpl newInstance(RemoteWorklogStore restApi,
      GraphQLClient graphQLClient, GraphQlWorklogTransformer graphQlTransformer,
      DateTimeProvider dateTimeProvider) {
    return new RemoteWorklogDataSourceImpl(restApi, graphQLClient, graphQlTransformer, dateTimeProvider);
  }
}
