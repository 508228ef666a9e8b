/*
 * Supplies a TransitionLocalDataSource by handing an IssueLocalDataSourceImpl, fetched from its
 * provider, to IssueModule.provideTransitionLocalDataSource, so transition code receives it
 * through the TransitionLocalDataSource type.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSourceImpl;
import com.atlassian.jira.feature.issue.newtransition.data.TransitionLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideTransitionLocalDataSourceFactory implements Factory<TransitionLocalDataSource> {
  private final IssueModule module;

  private final Provider<IssueLocalDataSourceImpl> implProvider;

  public IssueModule_ProvideTransitionLocalDataSourceFactory(IssueModule module,
      Provider<IssueLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TransitionLocalDataSource get() {
    // The implementation is resolved on each call before the module runs, and exceptions from its
    // provider propagate unchanged.
    return provideTransitionLocalDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideTransitionLocalDataSourceFactory create(IssueModule module,
      Provider<IssueLocalDataSourceImpl> implProvider) {
    return new IssueModule_ProvideTransitionLocalDataSourceFactory(module, implProvider);
  }

  public static TransitionLocalDataSource provideTransitionLocalDataSource(IssueModule instance,
      IssueLocalDataSourceImpl impl) {
    // A null return from the module method throws NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTransitionLocalDataSource(impl));
  }
}
