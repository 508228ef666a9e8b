/*
 * Dagger factory that exposes FilterIssuesUIProviderImpl as the FilterIssuesUIProvider interface.
 * On each get() it takes an implementation from implProvider and passes it to the module method
 * issuesFilterUIProvider$app, whose result must not be null or checkNotNullFromProvides throws.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_IssuesFilterUIProvider$appFactory implements Factory<com.atlassian.jira.feature.issue.filter.FilterIssuesUIProvider> {
  private final BaseAuthenticatedModule module;
  /**
   * A Provider rather than an instance, so the implementation is fetched at each get() and not
   * when the factory is built.
   */
  private final Provider<com.atlassian.android.jira.core.features.filter.presentation.FilterIssuesUIProviderImpl> implProvider;

  public BaseAuthenticatedModule_IssuesFilterUIProvider$appFactory(BaseAuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.filter.presentation.FilterIssuesUIProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.filter.FilterIssuesUIProvider get() {
    return issuesFilterUIProvider$app(module, implProvider.get());
  }

  public static BaseAuthenticatedModule_IssuesFilterUIProvider$appFactory create(BaseAuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.filter.presentation.FilterIssuesUIProviderImpl> implProvider) {
    return new BaseAuthenticatedModule_IssuesFilterUIProvider$appFactory(module, implProvider);
  }

  /**
   * Static, so a caller with a module and an implementation can get the provider without building
   * the factory.
   */
  public static com.atlassian.jira.feature.issue.filter.FilterIssuesUIProvider issuesFilterUIProvider$app(BaseAuthenticatedModule instance, com.atlassian.android.jira.core.features.filter.presentation.FilterIssuesUIProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.issuesFilterUIProvider$app(impl));
  }
}
