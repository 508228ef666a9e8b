/*
 * Builds ProjectDaoImpl objects for Dagger from a DbProjectQueries provider and a
 * DbProjectTransformer provider. get resolves the queries before the transformer and passes both
 * to newInstance, which constructs the DAO, so each get returns a separate ProjectDaoImpl.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDaoImpl_Factory implements Factory<ProjectDaoImpl> {
  private final Provider<DbProjectQueries> queriesProvider;

  /**
   * The same transformer type also feeds ProjectLocalDataSourceImpl; whether the two receive one
   * shared instance depends on the provider passed in.
   */
  private final Provider<DbProjectTransformer> transformerProvider;

  public ProjectDaoImpl_Factory(Provider<DbProjectQueries> queriesProvider,
      Provider<DbProjectTransformer> transformerProvider) {
    this.queriesProvider = queriesProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ProjectDaoImpl get() {
    return newInstance(queriesProvider.get(), transformerProvider.get());
  }

  public static ProjectDaoImpl_Factory create(Provider<DbProjectQueries> queriesProvider,
      Provider<DbProjectTransformer> transformerProvider) {
    return new ProjectDaoImpl_Factory(queriesProvider, transformerProvider);
  }

  public static ProjectDaoImpl newInstance(DbProjectQueries queries,
      DbProjectTransformer transformer) {
    return new ProjectDaoImpl(queries, transformer);
  }
}
