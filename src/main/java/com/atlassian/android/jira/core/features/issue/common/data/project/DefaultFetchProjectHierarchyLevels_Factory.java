/*
 * Builds DefaultFetchProjectHierarchyLevels objects for Dagger from four providers: a GraphQL
 * client, a key-value store, a hierarchy-level transformer and an event tracker. The static create
 * method wraps the providers in a factory. Each later get call asks every provider for a value and
 * passes the four values to newInstance, which calls the target's constructor. Because get does no
 * caching, every call yields a separate DefaultFetchProjectHierarchyLevels.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import com.atlassian.android.jira.core.graphql.GraphQLClient;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchProjectHierarchyLevels_Factory implements Factory<DefaultFetchProjectHierarchyLevels> {
  /**
   * Providers are held instead of resolved values, so each dependency is fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<ProjectHierarchyLevelConversionTransformer> transformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public DefaultFetchProjectHierarchyLevels_Factory(
      Provider<GraphQLClient> graphQLClientProvider, Provider<KeyValueDao> keyValueDaoProvider,
      Provider<ProjectHierarchyLevelConversionTransformer> transformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.transformerProvider = transformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DefaultFetchProjectHierarchyLevels get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order: client, store, transformer, then tracker.
    return newInstance(graphQLClientProvider.get(), keyValueDaoProvider.get(), transformerProvider.get(), analyticsProvider.get());
  }

  public static DefaultFetchProjectHierarchyLevels_Factory create(
      Provider<GraphQLClient> graphQLClientProvider, Provider<KeyValueDao> keyValueDaoProvider,
      Provider<ProjectHierarchyLevelConversionTransformer> transformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new DefaultFetchProjectHierarchyLevels_Factory(graphQLClientProvider, keyValueDaoProvider, transformerProvider, analyticsProvider);
  }

  public static DefaultFetchProjectHierarchyLevels newInstance(GraphQLClient graphQLClient,
      KeyValueDao keyValueDao, ProjectHierarchyLevelConversionTransformer transformer,
      JiraUserEventTracker analytics) {
    return new DefaultFetchProjectHierarchyLevels(graphQLClient, keyValueDao, transformer, analytics);
  }
}
