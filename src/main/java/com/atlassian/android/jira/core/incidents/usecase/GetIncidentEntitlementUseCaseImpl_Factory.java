/*
 * Builds GetIncidentEntitlementUseCaseImpl for dependency injection from a license API provider
 * and a dispatcher provider. Each get() reads both providers and constructs a new use case, so the
 * cached entitlement and the mutex belong to that one instance; callers share the answer only if
 * they reuse the same instance.
 */
package com.atlassian.android.jira.core.incidents.usecase;

import com.atlassian.android.jira.core.incidents.data.remote.InstanceLicenseApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentEntitlementUseCaseImpl_Factory implements Factory<GetIncidentEntitlementUseCaseImpl> {
  private final Provider<InstanceLicenseApi> instanceLicenseApiProvider;

  /**
   * Supplies the dispatcher that execute() switches to for the license read.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetIncidentEntitlementUseCaseImpl_Factory(Provider<InstanceLicenseApi> instanceLicenseApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.instanceLicenseApiProvider = instanceLicenseApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetIncidentEntitlementUseCaseImpl get() {
    return newInstance(instanceLicenseApiProvider.get(), ioDispatcherProvider.get());
  }

  public static GetIncidentEntitlementUseCaseImpl_Factory create(Provider<InstanceLicenseApi> instanceLicenseApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetIncidentEntitlementUseCaseImpl_Factory(instanceLicenseApiProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the use case straight from ready dependencies, with no providers involved.
   */
  public static GetIncidentEntitlementUseCaseImpl newInstance(InstanceLicenseApi instanceLicenseApi, CoroutineDispatcher ioDispatcher) {
    return new GetIncidentEntitlementUseCaseImpl(instanceLicenseApi, ioDispatcher);
  }
}
