/*
 * Supplies a WatchersRepository by taking a WatchersRepositoryImpl from implProvider and passing
 * it through IssueModule.provideWatchersRepository, so code that asks for the interface gets the
 * module's result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.watchers.WatchersRepository;
import com.atlassian.android.jira.core.features.issue.common.field.watchers.WatchersRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideWatchersRepositoryFactory implements Factory<WatchersRepository> {
  private final IssueModule module;

  private final Provider<WatchersRepositoryImpl> implProvider;

  public IssueModule_ProvideWatchersRepositoryFactory(IssueModule module,
      Provider<WatchersRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * There is no caching: every get() fetches a value from implProvider and calls the module method
   * once more.
   */
  @Override
  public WatchersRepository get() {
    return provideWatchersRepository(module, implProvider.get());
  }

  public static IssueModule_ProvideWatchersRepositoryFactory create(IssueModule module,
      Provider<WatchersRepositoryImpl> implProvider) {
    return new IssueModule_ProvideWatchersRepositoryFactory(module, implProvider);
  }

  public static WatchersRepository provideWatchersRepository(IssueModule instance,
      WatchersRepositoryImpl impl) {
    // A null result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchersRepository(impl));
  }
}
