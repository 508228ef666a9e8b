/*
 * Creates UpdateDismissedBlockedAddonsBannerUseCase for Dagger by pulling a
 * BlockedAddonsRepository from its provider and passing it to the constructor via newInstance.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDismissedBlockedAddonsBannerUseCase_Factory implements Factory<UpdateDismissedBlockedAddonsBannerUseCase> {
  private final Provider<BlockedAddonsRepository> repositoryProvider;

  public UpdateDismissedBlockedAddonsBannerUseCase_Factory(
      Provider<BlockedAddonsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDismissedBlockedAddonsBannerUseCase get() {
    // Each call builds a fresh use case around whatever repository the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateDismissedBlockedAddonsBannerUseCase_Factory create(
      Provider<BlockedAddonsRepository> repositoryProvider) {
    return new UpdateDismissedBlockedAddonsBannerUseCase_Factory(repositoryProvider);
  }

  public static UpdateDismissedBlockedAddonsBannerUseCase newInstance(
      BlockedAddonsRepository repository) {
    return new UpdateDismissedBlockedAddonsBannerUseCase(repository);
  }
}
