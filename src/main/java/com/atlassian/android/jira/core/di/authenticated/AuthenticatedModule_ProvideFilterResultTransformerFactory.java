/*
 * Maps a DefaultFilterResultTransformer onto the FilterResultTransformer interface through
 * AuthenticatedModule.provideFilterResultTransformer. get() draws the implementation from its
 * Provider and passes it, with the stored module, to the static method that null-checks the
 * module's answer.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFilterResultTransformerFactory implements Factory<com.atlassian.jira.feature.issue.filter.domain.FilterResultTransformer> {
  private final AuthenticatedModule module;
  /**
   * Provider of the concrete DefaultFilterResultTransformer; it is not called until get() runs.
   */
  private final Provider<com.atlassian.jira.feature.issue.filter.domain.DefaultFilterResultTransformer> implProvider;

  public AuthenticatedModule_ProvideFilterResultTransformerFactory(AuthenticatedModule module, Provider<com.atlassian.jira.feature.issue.filter.domain.DefaultFilterResultTransformer> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.filter.domain.FilterResultTransformer get() {
    // Every call resolves the implementation and invokes the module again; no result is kept in
    // this object.
    return provideFilterResultTransformer(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideFilterResultTransformerFactory create(AuthenticatedModule module, Provider<com.atlassian.jira.feature.issue.filter.domain.DefaultFilterResultTransformer> implProvider) {
    return new AuthenticatedModule_ProvideFilterResultTransformerFactory(module, implProvider);
  }

  public static com.atlassian.jira.feature.issue.filter.domain.FilterResultTransformer provideFilterResultTransformer(AuthenticatedModule instance, com.atlassian.jira.feature.issue.filter.domain.DefaultFilterResultTransformer impl) {
    // A null from the module method surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterResultTransformer(impl));
  }
}
