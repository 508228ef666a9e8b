/*
 * Supplies UpdateProvisioningSitesForAccountImpl to the dependency graph. It holds one provider
 * per constructor argument and resolves all three only when get() is called, not when the factory
 * is built. get() delegates to newInstance, which passes the values in constructor order: the
 * status updater, then the site lister, then the dispatcher.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a UpdateProvisioningSitesForAccountImpl from its dependencies; a new one on each call.
 */
public final class UpdateProvisioningSitesForAccountImpl_Factory implements Factory<UpdateProvisioningSitesForAccountImpl> {
  private final Provider<UpdateProvisioningSiteStatus> updateProvisioningSiteStatusProvider;

  private final Provider<GetProvisioningSites> getProvisioningSitesProvider;

  /**
   * Supplies the dispatcher that the whole update, both the listing and the per-site status calls,
   * is run on through withContext.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateProvisioningSitesForAccountImpl_Factory(Provider<UpdateProvisioningSiteStatus> updateProvisioningSiteStatusProvider, Provider<GetProvisioningSites> getProvisioningSitesProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.updateProvisioningSiteStatusProvider = updateProvisioningSiteStatusProvider;
    this.getProvisioningSitesProvider = getProvisioningSitesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateProvisioningSitesForAccountImpl get() {
    // Each call asks every provider again, so a provider that hands out new objects gives this
    // instance its own; the three get() calls run left to right.
    return newInstance(updateProvisioningSiteStatusProvider.get(), getProvisioningSitesProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateProvisioningSitesForAccountImpl_Factory create(Provider<UpdateProvisioningSiteStatus> updateProvisioningSiteStatusProvider, Provider<GetProvisioningSites> getProvisioningSitesProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateProvisioningSitesForAccountImpl_Factory(updateProvisioningSiteStatusProvider, getProvisioningSitesProvider, ioDispatcherProvider);
  }

  public static UpdateProvisioningSitesForAccountImpl newInstance(UpdateProvisioningSiteStatus updateProvisioningSiteStatus, GetProvisioningSites getProvisioningSites, CoroutineDispatcher ioDispatcher) {
    return new UpdateProvisioningSitesForAccountImpl(updateProvisioningSiteStatus, getProvisioningSites, ioDispatcher);
  }
}
