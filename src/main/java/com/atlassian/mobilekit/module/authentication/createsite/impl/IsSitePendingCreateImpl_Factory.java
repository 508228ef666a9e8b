/*
 * Creates an IsSitePendingCreateImpl wrapping the ProvisioningStateRepository from
 * repositoryProvider; CreateSiteModule_ProvideIsSitePendingCreateImplFactory can use this as its
 * implProvider to expose the IsSitePendingCreate interface.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a IsSitePendingCreateImpl from its dependencies; a new one on each call.
 */
public final class IsSitePendingCreateImpl_Factory implements Factory<IsSitePendingCreateImpl> {
  private final Provider<ProvisioningStateRepository> repositoryProvider;

  public IsSitePendingCreateImpl_Factory(Provider<ProvisioningStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsSitePendingCreateImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static IsSitePendingCreateImpl_Factory create(Provider<ProvisioningStateRepository> repositoryProvider) {
    return new IsSitePendingCreateImpl_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; get() goes through it too, so both
   * build the impl the same way.
   */
  public static IsSitePendingCreateImpl newInstance(ProvisioningStateRepository repository) {
    return new IsSitePendingCreateImpl(repository);
  }
}
