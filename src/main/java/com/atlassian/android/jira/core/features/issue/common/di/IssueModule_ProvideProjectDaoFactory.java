/*
 * Binds ProjectDao to ProjectDaoImpl: get() resolves the implementation through implProvider and
 * passes it to IssueModule.provideProjectDao, whose return value is the bound ProjectDao. The
 * static methods let callers build the factory or run the binding directly without a factory
 * instance.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectDao;
import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideProjectDaoFactory implements Factory<ProjectDao> {
  private final IssueModule module;

  private final Provider<ProjectDaoImpl> implProvider;

  public IssueModule_ProvideProjectDaoFactory(IssueModule module,
      Provider<ProjectDaoImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProjectDao get() {
    // The impl is resolved at call time, not at construction, so creating this factory creates no
    // ProjectDaoImpl.
    return provideProjectDao(module, implProvider.get());
  }

  public static IssueModule_ProvideProjectDaoFactory create(IssueModule module,
      Provider<ProjectDaoImpl> implProvider) {
    return new IssueModule_ProvideProjectDaoFactory(module, implProvider);
  }

  public static ProjectDao provideProjectDao(IssueModule instance, ProjectDaoImpl impl) {
    // A null from the module method surfaces here as a NullPointerException instead of a null
    // ProjectDao.
    return Preconditions.checkNotNullFromProvides(instance.provideProjectDao(impl));
  }
}
