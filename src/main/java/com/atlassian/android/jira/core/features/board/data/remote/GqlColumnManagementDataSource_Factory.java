package com.atlassian.android.jira.core.features.board.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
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
public final class GqlColumnManagementDataSource_Factory implements Factory<GqlColumnManagementDataSource> {
  private final Provider<SiteProvider> siteProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  private GqlColumnManagementDataSource_Factory(Provider<SiteProvider> siteProvider,
      Provider<GraphQLClient> graphQLClientProvider) {
    this.siteProvider = siteProvider;
    this.graphQLClientProvider = graphQLClientProvider;
  }

  @Override
  public GqlColumnManagementDataSource get() {
    return newInstance(siteProvider.get(), graphQLClientProvider.get());
  }

  public static GqlColumnManagementDataSource_Factory create(Provider<SiteProvider> siteProvider,
      Provider<GraphQLClient> graphQLClientProvider) {
    return new GqlColumnManagementDataSource_Factory(siteProvider, graphQLClientProvider);
  }

  public static GqlColumnManagementDataSource newInstance(SiteProvider siteProvider,
      GraphQLClient graphQLClient) {
    return new GqlColumnManagementDataSource(siteProvider, graphQLClient);
  }
}
