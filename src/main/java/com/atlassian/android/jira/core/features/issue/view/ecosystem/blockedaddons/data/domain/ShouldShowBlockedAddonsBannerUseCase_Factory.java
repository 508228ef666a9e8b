/*
 * Creates ShouldShowBlockedAddonsBannerUseCase for Dagger by taking a BlockedAddonsRepository from
 * its provider on each get() and passing it to the constructor through newInstance. The dependency
 * is typed as the repository interface, so the implementation that arrives depends on how the
 * provider was bound.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowBlockedAddonsBannerUseCase_Factory implements Factory<ShouldShowBlockedAddonsBannerUseCase> {
  private final Provider<BlockedAddonsRepository> repositoryProvider;

  public ShouldShowBlockedAddonsBannerUseCase_Factory(
      Provider<BlockedAddonsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShouldShowBlockedAddonsBannerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShouldShowBlockedAddonsBannerUseCase_Factory create(
      Provider<BlockedAddonsRepository> repositoryProvider) {
    return new ShouldShowBlockedAddonsBannerUseCase_Factory(repositoryProvider);
  }

  public static ShouldShowBlockedAddonsBannerUseCase newInstance(BlockedAddonsRepository repository) {
    return new ShouldShowBlockedAddonsBannerUseCase(repository);
  }
}
