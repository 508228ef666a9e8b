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
public final class RemoteBoardSearchDataSourceImpl_Factory implements Factory<RemoteBoardSearchDataSourceImpl> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<RemoteBoardSearchTransformer> transformerProvider;

  private RemoteBoardSearchDataSourceImpl_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<RemoteBoardSearchTransformer> transformerProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public RemoteBoardSearchDataSourceImpl get() {
    return newInstance(graphQLClientProvider.get(), transformerProvider.get());
  }

  public static RemoteBoardSearchDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<RemoteBoardSearchTransformer> transformerProvider) {
    return new RemoteBoardSearchDataSourceImpl_Factory(graphQLClientProvider, transformerProvider);
  }

  public static RemoteBoardSearchDataSourceImpl newInstance(GraphQLClient graphQLClient,
      RemoteBoardSearchTransformer transformer) {
    return new RemoteBoardSearchDataSourceImpl(graphQLClient, transformer);
  }
}
