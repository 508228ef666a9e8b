/*
 * Builds DefaultLoadProjectIssueTypeHierarchyLevels objects for Dagger from a key-value store
 * provider and a hierarchy-level transformer provider. create wraps the two providers, and get
 * resolves both and hands them to newInstance. newInstance calls the constructor, so each get
 * returns a separate object.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadProjectIssueTypeHierarchyLevels_Factory implements Factory<DefaultLoadProjectIssueTypeHierarchyLevels> {
  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<ProjectHierarchyLevelConversionTransformer> transformerProvider;

  public DefaultLoadProjectIssueTypeHierarchyLevels_Factory(
      Provider<KeyValueDao> keyValueDaoProvider,
      Provider<ProjectHierarchyLevelConversionTransformer> transformerProvider) {
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public DefaultLoadProjectIssueTypeHierarchyLevels get() {
    // The store is resolved before the transformer, matching the constructor's parameter order. If
    // a provider hands out a shared value, every object built here shares that value.
    return newInstance(keyValueDaoProvider.get(), transformerProvider.get());
  }

  public static DefaultLoadProjectIssueTypeHierarchyLevels_Factory create(
      Provider<KeyValueDao> keyValueDaoProvider,
      Provider<ProjectHierarchyLevelConversionTransformer> transformerProvider) {
    return new DefaultLoadProjectIssueTypeHierarchyLevels_Factory(keyValueDaoProvider, transformerProvider);
  }

  public static DefaultLoadProjectIssueTypeHierarchyLevels newInstance(KeyValueDao keyValueDao,
      ProjectHierarchyLevelConversionTransformer transformer) {
    return new DefaultLoadProjectIssueTypeHierarchyLevels(keyValueDao, transformer);
  }
}
