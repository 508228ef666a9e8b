/*
 * Binds SecondaryGiraRemoteDataSource by routing a DefaultSecondaryGiraRemoteDataSource from its
 * provider through IssueModule.provideSecondaryGiraRemoteDataSource. Both get() and the static
 * provide method end in the same null check, so neither path can hand out null.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.DefaultSecondaryGiraRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.SecondaryGiraRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideSecondaryGiraRemoteDataSourceFactory implements Factory<SecondaryGiraRemoteDataSource> {
  private final IssueModule module;

  /**
   * The implementation is held unresolved, so it is built or fetched only when get() is called,
   * not when this factory is constructed.
   */
  private final Provider<DefaultSecondaryGiraRemoteDataSource> implProvider;

  public IssueModule_ProvideSecondaryGiraRemoteDataSourceFactory(IssueModule module,
      Provider<DefaultSecondaryGiraRemoteDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SecondaryGiraRemoteDataSource get() {
    return provideSecondaryGiraRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideSecondaryGiraRemoteDataSourceFactory create(
      IssueModule module,
      Provider<DefaultSecondaryGiraRemoteDataSource> implProvider) {
    return new IssueModule_ProvideSecondaryGiraRemoteDataSourceFactory(module, implProvider);
  }

  public static SecondaryGiraRemoteDataSource provideSecondaryGiraRemoteDataSource(
      IssueModule instance, DefaultSecondaryGiraRemoteDataSource impl) {
    // Throws NullPointerException when the module method returns null. Code that already holds an
    // implementation can call this without a provider.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryGiraRemoteDataSource(impl));
  }
}
