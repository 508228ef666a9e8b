package com.atlassian.android.jira.core.features.board.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.roadmap.RoadmapConfig;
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
public final class RestBoardDataSource_Factory implements Factory<RestBoardDataSource> {
  private final Provider<RestBoardApi> apiProvider;

  private final Provider<RestBoardTransformer> transformationProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<SiteProvider> siteProvider;

  private final Provider<RoadmapConfig> roadmapConfigProvider;

  private RestBoardDataSource_Factory(Provider<RestBoardApi> apiProvider,
      Provider<RestBoardTransformer> transformationProvider,
      Provider<GraphQLClient> graphQLClientProvider, Provider<SiteProvider> siteProvider,
      Provider<RoadmapConfig> roadmapConfigProvider) {
    this.apiProvider = apiProvider;
    this.transformationProvider = transformationProvider;
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
    this.roadmapConfigProvider = roadmapConfigProvider;
  }

  @Override
  public RestBoardDataSource get() {
    return newInstance(apiProvider.get(), transformationProvider.get(), graphQLClientProvider.get(), siteProvider.get(), roadmapConfigProvider.get());
  }

  public static RestBoardDataSource_Factory create(Provider<RestBoardApi> apiProvider,
      Provider<RestBoardTransformer> transformationProvider,
      Provider<GraphQLClient> graphQLClientProvider, Provider<SiteProvider> siteProvider,
      Provider<RoadmapConfig> roadmapConfigProvider) {
    return new RestBoardDataSource_Factory(apiProvider, transformationProvider, graphQLClientProvider, siteProvider, roadmapConfigProvider);
  }

  public static RestBoardDataSource newInstance(RestBoardApi api,
      RestBoardTransformer transformation, GraphQLClient graphQLClient, SiteProvider siteProvider,
      RoadmapConfig roadmapConfig) {
    return new RestBoardDataSource(api, transformation, graphQLClient, siteProvider, roadmapConfig);
  }
}
