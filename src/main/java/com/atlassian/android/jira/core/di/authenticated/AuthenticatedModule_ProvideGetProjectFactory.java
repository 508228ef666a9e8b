/*
 * Exposes the GetProject interface by resolving a GetProjectImpl and passing it through
 * AuthenticatedModule.provideGetProject, and get() repeats both steps on every call.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.project.domain.GetProject;
import com.atlassian.android.jira.core.features.project.domain.GetProjectImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetProjectFactory implements Factory<GetProject> {
  private final AuthenticatedModule module;

  /**
   * This provider supplies the concrete class, and its value is requested only when get() runs.
   */
  private final Provider<GetProjectImpl> getProjectProvider;

  public AuthenticatedModule_ProvideGetProjectFactory(AuthenticatedModule module,
      Provider<GetProjectImpl> getProjectProvider) {
    this.module = module;
    this.getProjectProvider = getProjectProvider;
  }

  @Override
  public GetProject get() {
    return provideGetProject(module, getProjectProvider.get());
  }

  public static AuthenticatedModule_ProvideGetProjectFactory create(AuthenticatedModule module,
      Provider<GetProjectImpl> getProjectProvider) {
    return new AuthenticatedModule_ProvideGetProjectFactory(module, getProjectProvider);
  }

  public static GetProject provideGetProject(AuthenticatedModule module,
      GetProjectImpl getProject) {
    // checkNotNullFromProvides turns a null from the module into an exception, so GetProject
    // callers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(module.provideGetProject(getProject));
  }
}
