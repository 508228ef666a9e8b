package com.atlassian.android.jira.core.features.board.data.remote;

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
public final class GqlTransitionOptionsDataSource_Factory implements Factory<GqlTransitionOptionsDataSource> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private GqlTransitionOptionsDataSource_Factory(Provider<GraphQLClient> graphQLClientProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
  }

  @Override
  public GqlTransitionOptionsDataSource get() {
    return newInstance(graphQLClientProvider.get());
  }

  public static GqlTransitionOptionsDataSource_Factory create(
      Provider<GraphQLClient> graphQLClientProvider) {
    return new GqlTransitionOptionsDataSource_Factory(graphQLClientProvider);
  }

  public static GqlTransitionOptionsDataSource newInstance(GraphQLClient graphQLClient) {
    return new GqlTransitionOptionsDataSource(graphQLClient);
  }
}
