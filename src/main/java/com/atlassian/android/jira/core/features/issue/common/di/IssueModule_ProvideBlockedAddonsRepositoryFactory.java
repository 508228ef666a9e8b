/*
 * Exposes BlockedAddonsRepositoryImpl as BlockedAddonsRepository. Each get() takes an impl from
 * the provider, passes it through IssueModule.provideBlockedAddonsRepository, and returns the
 * non-null result. The static helper allows the same conversion when an impl is already at hand.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain.BlockedAddonsRepository;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain.BlockedAddonsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideBlockedAddonsRepositoryFactory implements Factory<BlockedAddonsRepository> {
  private final IssueModule module;

  /**
   * This is the source of the concrete repository. Whether calls share one instance depends on how
   * this provider is scoped.
   */
  private final Provider<BlockedAddonsRepositoryImpl> blockedAddonsRepositoryProvider;

  public IssueModule_ProvideBlockedAddonsRepositoryFactory(IssueModule module,
      Provider<BlockedAddonsRepositoryImpl> blockedAddonsRepositoryProvider) {
    this.module = module;
    this.blockedAddonsRepositoryProvider = blockedAddonsRepositoryProvider;
  }

  @Override
  public BlockedAddonsRepository get() {
    // The provider is queried on every call, and the factory keeps no result of its own.
    return provideBlockedAddonsRepository(module, blockedAddonsRepositoryProvider.get());
  }

  public static IssueModule_ProvideBlockedAddonsRepositoryFactory create(IssueModule module,
      Provider<BlockedAddonsRepositoryImpl> blockedAddonsRepositoryProvider) {
    return new IssueModule_ProvideBlockedAddonsRepositoryFactory(module, blockedAddonsRepositoryProvider);
  }

  public static BlockedAddonsRepository provideBlockedAddonsRepository(IssueModule module,
      BlockedAddonsRepositoryImpl blockedAddonsRepositoryImpl) {
    // A null result from the module method throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideBlockedAddonsRepository(blockedAddonsRepositoryImpl));
  }
}
