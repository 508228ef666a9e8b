/*
 * Yields a ProjectIssueRepository by passing the ProjectIssueRepositoryImpl obtained from
 * implProvider to IssueModule.provideProjectProvider. The factory holds only the module and that
 * provider, and does all its work inside get().
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideProjectProviderFactory implements Factory<ProjectIssueRepository> {
  private final IssueModule module;

  private final Provider<ProjectIssueRepositoryImpl> implProvider;

  public IssueModule_ProvideProjectProviderFactory(IssueModule module,
      Provider<ProjectIssueRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProjectIssueRepository get() {
    // Each call asks implProvider for an impl and then calls the module, so whether repeated calls
    // share one repository depends on implProvider's scoping, not on this class.
    return provideProjectProvider(module, implProvider.get());
  }

  public static IssueModule_ProvideProjectProviderFactory create(IssueModule module,
      Provider<ProjectIssueRepositoryImpl> implProvider) {
    return new IssueModule_ProvideProjectProviderFactory(module, implProvider);
  }

  public static ProjectIssueRepository provideProjectProvider(IssueModule instance,
      ProjectIssueRepositoryImpl impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProjectProvider(impl));
  }
}
