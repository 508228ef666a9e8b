/*
 * Creates a GetProvisioningSitesImpl around a ProvisioningStateRepository taken from
 * repositoryProvider. The same repository type backs IsSitePendingCreateImpl,
 * RemoveProvisioningSiteImpl and UpdateProvisioningSiteStatusImpl, so whether they see one shared
 * state depends on how the repository binding is scoped.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GetProvisioningSitesImpl from its dependencies; a new one on each call.
 */
public final class GetProvisioningSitesImpl_Factory implements Factory<GetProvisioningSitesImpl> {
  private final Provider<ProvisioningStateRepository> repositoryProvider;

  public GetProvisioningSitesImpl_Factory(Provider<ProvisioningStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProvisioningSitesImpl get() {
    // The repository is requested on each call and never cached in the factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetProvisioningSitesImpl_Factory create(Provider<ProvisioningStateRepository> repositoryProvider) {
    return new GetProvisioningSitesImpl_Factory(repositoryProvider);
  }

  public static GetProvisioningSitesImpl newInstance(ProvisioningStateRepository repository) {
    return new GetProvisioningSitesImpl(repository);
  }
}
