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
public final class RemoteBoardMediaDataSourceImpl_Factory implements Factory<RemoteBoardMediaDataSourceImpl> {
  private final Provider<RemoteBoardMediaStore> remoteBoardMediaStoreProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  private RemoteBoardMediaDataSourceImpl_Factory(
      Provider<RemoteBoardMediaStore> remoteBoardMediaStoreProvider,
      Provider<GraphQLClient> graphQLClientProvider) {
    this.remoteBoardMediaStoreProvider = remoteBoardMediaStoreProvider;
    this.graphQLClientProvider = graphQLClientProvider;
  }

  @Override
  public RemoteBoardMediaDataSourceImpl get() {
    return newInstance(remoteBoardMediaStoreProvider.get(), graphQLClientProvider.get());
  }

  public static RemoteBoardMediaDataSourceImpl_Factory create(
      Provider<RemoteBoardMediaStore> remoteBoardMediaStoreProvider,
      Provider<GraphQLClient> graphQLClientProvider) {
    return new RemoteBoardMediaDataSourceImpl_Factory(remoteBoardMediaStoreProvider, graphQLClientProvider);
  }

  public static RemoteBoardMediaDataSourceImpl newInstance(
      RemoteBoardMediaStore remoteBoardMediaStore, GraphQLClient graphQLClient) {
    return new RemoteBoardMediaDataSourceImpl(remoteBoardMediaStore, graphQLClient);
  }
}
