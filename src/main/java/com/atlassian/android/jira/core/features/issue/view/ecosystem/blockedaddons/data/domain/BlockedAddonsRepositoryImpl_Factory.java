/*
 * Builds BlockedAddonsRepositoryImpl for Dagger: get() takes a BlockedAddonsLocalDataSource from
 * its provider and passes it to newInstance, which calls the constructor. The static create and
 * newInstance methods let other code either wrap a provider or build an instance directly from a
 * dependency it already holds.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.local.BlockedAddonsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedAddonsRepositoryImpl_Factory implements Factory<BlockedAddonsRepositoryImpl> {
  private final Provider<BlockedAddonsLocalDataSource> blockedAddonsLocalDataSourceProvider;

  public BlockedAddonsRepositoryImpl_Factory(
      Provider<BlockedAddonsLocalDataSource> blockedAddonsLocalDataSourceProvider) {
    this.blockedAddonsLocalDataSourceProvider = blockedAddonsLocalDataSourceProvider;
  }

  @Override
  public BlockedAddonsRepositoryImpl get() {
    // Every call constructs a new repository; nothing is cached in this factory.
    return newInstance(blockedAddonsLocalDataSourceProvider.get());
  }

  public static BlockedAddonsRepositoryImpl_Factory create(
      Provider<BlockedAddonsLocalDataSource> blockedAddonsLocalDataSourceProvider) {
    return new BlockedAddonsRepositoryImpl_Factory(blockedAddonsLocalDataSourceProvider);
  }

  public static BlockedAddonsRepositoryImpl newInstance(
      BlockedAddonsLocalDataSource blockedAddonsLocalDataSource) {
    return new BlockedAddonsRepositoryImpl(blockedAddonsLocalDataSource);
  }
}
