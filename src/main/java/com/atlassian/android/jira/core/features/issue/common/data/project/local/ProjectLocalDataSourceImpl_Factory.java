/*
 * Builds ProjectLocalDataSourceImpl objects for Dagger from a ProjectDao provider and a
 * DbProjectTransformer provider. create stores both providers. get resolves the DAO, then the
 * transformer, and passes them to newInstance, which calls the constructor, giving a fresh data
 * source per call.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectLocalDataSourceImpl_Factory implements Factory<ProjectLocalDataSourceImpl> {
  /**
   * The DAO is requested by its ProjectDao type rather than a concrete class, so whichever binding
   * is provided for that type is what the data source receives.
   */
  private final Provider<ProjectDao> daoProvider;

  private final Provider<DbProjectTransformer> transformerProvider;

  public ProjectLocalDataSourceImpl_Factory(Provider<ProjectDao> daoProvider,
      Provider<DbProjectTransformer> transformerProvider) {
    this.daoProvider = daoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ProjectLocalDataSourceImpl get() {
    return newInstance(daoProvider.get(), transformerProvider.get());
  }

  public static ProjectLocalDataSourceImpl_Factory create(Provider<ProjectDao> daoProvider,
      Provider<DbProjectTransformer> transformerProvider) {
    return new ProjectLocalDataSourceImpl_Factory(daoProvider, transformerProvider);
  }

  public static ProjectLocalDataSourceImpl newInstance(ProjectDao dao,
      DbProjectTransformer transformer) {
    return new ProjectLocalDataSourceImpl(dao, transformer);
  }
}
