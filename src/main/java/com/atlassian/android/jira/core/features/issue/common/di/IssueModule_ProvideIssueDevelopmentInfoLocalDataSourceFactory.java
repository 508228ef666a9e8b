/*
 * Turns the default development-info local store into the local data source type by passing it
 * through the module's provides method. get resolves the default implementation from its provider
 * at call time, not at construction, then delegates to the static provide method, which checks the
 * module's result for null. create and the constructor only store the two references.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local.DefaultIssueDevelopmentInfoLocalDataSource;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local.IssueDevelopmentInfoLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueDevelopmentInfoLocalDataSourceFactory implements Factory<IssueDevelopmentInfoLocalDataSource> {
  private final IssueModule module;

  /**
   * Held as a provider so the implementation is only resolved when get runs, not when this factory
   * is built.
   */
  private final Provider<DefaultIssueDevelopmentInfoLocalDataSource> defaultIssueDevelopmentInfoLocalDataSourceProvider;

  public IssueModule_ProvideIssueDevelopmentInfoLocalDataSourceFactory(IssueModule module,
      Provider<DefaultIssueDevelopmentInfoLocalDataSource> defaultIssueDevelopmentInfoLocalDataSourceProvider) {
    this.module = module;
    this.defaultIssueDevelopmentInfoLocalDataSourceProvider = defaultIssueDevelopmentInfoLocalDataSourceProvider;
  }

  @Override
  public IssueDevelopmentInfoLocalDataSource get() {
    return provideIssueDevelopmentInfoLocalDataSource(module, defaultIssueDevelopmentInfoLocalDataSourceProvider.get());
  }

  public static IssueModule_ProvideIssueDevelopmentInfoLocalDataSourceFactory create(
      IssueModule module,
      Provider<DefaultIssueDevelopmentInfoLocalDataSource> defaultIssueDevelopmentInfoLocalDataSourceProvider) {
    return new IssueModule_ProvideIssueDevelopmentInfoLocalDataSourceFactory(module, defaultIssueDevelopmentInfoLocalDataSourceProvider);
  }

  public static IssueDevelopmentInfoLocalDataSource provideIssueDevelopmentInfoLocalDataSource(
      IssueModule instance, DefaultIssueDevelopmentInfoLocalDataSource defaultIssueDevelopmentInfoLocalDataSource) {
    // The module receives the concrete implementation and returns it under the interface type; a
    // null return ends in a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueDevelopmentInfoLocalDataSource(defaultIssueDevelopmentInfoLocalDataSource));
  }
}
