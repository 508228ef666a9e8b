/*
 * Builds a RemoveProvisioningSiteImpl over a ProvisioningStateRepository from repoProvider. The
 * result is the impl type; CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory turns it into
 * the RemoveProvisioningSite interface through the module.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RemoveProvisioningSiteImpl from its dependencies; a new one on each call.
 */
public final class RemoveProvisioningSiteImpl_Factory implements Factory<RemoveProvisioningSiteImpl> {
  private final Provider<ProvisioningStateRepository> repoProvider;

  public RemoveProvisioningSiteImpl_Factory(Provider<ProvisioningStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveProvisioningSiteImpl get() {
    // Each call builds a new impl; whether the repository inside is shared is up to repoProvider.
    return newInstance(repoProvider.get());
  }

  public static RemoveProvisioningSiteImpl_Factory create(Provider<ProvisioningStateRepository> repoProvider) {
    return new RemoveProvisioningSiteImpl_Factory(repoProvider);
  }

  public static RemoveProvisioningSiteImpl newInstance(ProvisioningStateRepository repo) {
    return new RemoveProvisioningSiteImpl(repo);
  }
}
