/*
 * Supplies GetJsdProject by resolving DefaultGetJsdProject from its provider and passing it to
 * AuthenticatedModule.provideGetJsdProject, whose result is what dependents receive.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.project.servicedesk.usecases.DefaultGetJsdProject;
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.GetJsdProject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetJsdProjectFactory
    implements Factory<GetJsdProject> {
  private final AuthenticatedModule module;

  /**
   * Read on every get() call, so a fresh lookup of the default implementation happens each time
   * the interface is requested.
   */
  private final Provider<DefaultGetJsdProject> getJsdProjectProvider;

  public AuthenticatedModule_ProvideGetJsdProjectFactory(AuthenticatedModule module,
      Provider<DefaultGetJsdProject> getJsdProjectProvider) {
    this.module = module;
    this.getJsdProjectProvider = getJsdProjectProvider;
  }

  @Override
  public GetJsdProject get() {
    return provideGetJsdProject(module, getJsdProjectProvider.get());
  }

  public static AuthenticatedModule_ProvideGetJsdProjectFactory create(AuthenticatedModule module,
      Provider<DefaultGetJsdProject> getJsdProjectProvider) {
    return new AuthenticatedModule_ProvideGetJsdProjectFactory(module, getJsdProjectProvider);
  }

  /**
   * Static form for callers that already hold the implementation; a null from the module raises
   * NullPointerException.
   */
  public static GetJsdProject provideGetJsdProject(AuthenticatedModule instance,
      DefaultGetJsdProject getJsdProject) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetJsdProject(getJsdProject));
  }
}
