/*
 * Supplies JoinableSitesViewModel instances built from a flow repository, the internal auth API
 * and the device compliance module API, each drawn from its own provider. get resolves all three
 * and defers to newInstance, the only call of the view model constructor in this class. A change
 * to that constructor's parameters therefore needs matching changes to newInstance, get, create
 * and the constructor here.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a JoinableSitesViewModel from its dependencies; a new one on each call.
 */
public final class JoinableSitesViewModel_Factory implements Factory<JoinableSitesViewModel> {
  private final Provider<JoinableSitesFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  public JoinableSitesViewModel_Factory(Provider<JoinableSitesFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider, Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
  }

  @Override
  public JoinableSitesViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order repository,
    // auth API, compliance API, once each per call.
    return newInstance(repoProvider.get(), authInternalProvider.get(), deviceComplianceModuleApiProvider.get());
  }

  public static JoinableSitesViewModel_Factory create(Provider<JoinableSitesFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider, Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider) {
    return new JoinableSitesViewModel_Factory(repoProvider, authInternalProvider, deviceComplianceModuleApiProvider);
  }

  public static JoinableSitesViewModel newInstance(JoinableSitesFlowRepository repo, AuthInternalApi authInternal, DeviceComplianceModuleApi deviceComplianceModuleApi) {
    return new JoinableSitesViewModel(repo, authInternal, deviceComplianceModuleApi);
  }
}
