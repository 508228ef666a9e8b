/*
 * Builds LocalBacklogDataSourceImpl objects that pair a BacklogDao with a DbBacklogTransformer,
 * each resolved from its own provider when get is called. create only records the providers.
 * newInstance does the construction, so the provider path and the direct path build the data
 * source the same way.
 */
package com.atlassian.android.jira.core.features.backlog.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A provider creating instances of {@link LocalBacklogDataSourceImpl}.
 *
 */
public final class LocalBacklogDataSourceImpl_Factory implements Factory<LocalBacklogDataSourceImpl> {
  private final Provider<BacklogDao> backlogDaoProvider;
  private final Provider<DbBacklogTransformer> transformerProvider;

  public LocalBacklogDataSourceImpl_Factory(
      Provider<BacklogDao> backlogDaoProvider,
      Provider<DbBacklogTransformer> transformerProvider) {
    this.backlogDaoProvider = backlogDaoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalBacklogDataSourceImpl get() {
    // Each call resolves both providers again and returns a separate data source.
    return newInstance(backlogDaoProvider.get(), transformerProvider.get());
  }

  public static LocalBacklogDataSourceImpl_Factory create(
      Provider<BacklogDao> backlogDaoProvider,
      Provider<DbBacklogTransformer> transformerProvider) {
    return new LocalBacklogDataSourceImpl_Factory(backlogDaoProvider, transformerProvider);
  }

  public static LocalBacklogDataSourceImpl newInstance(
      BacklogDao backlogDao,
      DbBacklogTransformer transformer) {
    return new LocalBacklogDataSourceImpl(backlogDao, transformer);
  }
}
