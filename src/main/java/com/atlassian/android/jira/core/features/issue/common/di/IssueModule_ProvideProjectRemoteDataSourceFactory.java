/*
 * Exposes a ProjectRemoteDataSourceImpl as the ProjectRemoteDataSource interface through
 * IssueModule.provideProjectRemoteDataSource. get() pulls the implementation from implProvider at
 * request time and forwards it, so the module decides what object is finally handed out.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideProjectRemoteDataSourceFactory implements Factory<ProjectRemoteDataSource> {
  private final IssueModule module;

  /**
   * Held unresolved so that the implementation is only built when get() is first called.
   */
  private final Provider<ProjectRemoteDataSourceImpl> implProvider;

  public IssueModule_ProvideProjectRemoteDataSourceFactory(IssueModule module,
      Provider<ProjectRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProjectRemoteDataSource get() {
    // A new lookup and module call happen on every get(); this class caches nothing.
    return provideProjectRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideProjectRemoteDataSourceFactory create(IssueModule module,
      Provider<ProjectRemoteDataSourceImpl> implProvider) {
    return new IssueModule_ProvideProjectRemoteDataSourceFactory(module, implProvider);
  }

  public static ProjectRemoteDataSource provideProjectRemoteDataSource(IssueModule instance,
      ProjectRemoteDataSourceImpl impl) {
    // The null check turns a null module result into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideProjectRemoteDataSource(impl));
  }
}
