/*
 * Dagger factory that builds a DeviceComplianceVerificationViewModel from a repository obtained
 * through its Provider. get() resolves the repo at call time and hands it to newInstance, so each
 * call yields a fresh view model. The create and newInstance statics let component code build
 * either the factory or the view model without an instance.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceComplianceVerificationViewModel_Factory implements Factory<DeviceComplianceVerificationViewModel> {
  private final Provider<DeviceComplianceVerificationRepo> repoProvider;

  public DeviceComplianceVerificationViewModel_Factory(Provider<DeviceComplianceVerificationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeviceComplianceVerificationViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static DeviceComplianceVerificationViewModel_Factory create(Provider<DeviceComplianceVerificationRepo> repoProvider) {
    return new DeviceComplianceVerificationViewModel_Factory(repoProvider);
  }

  public static DeviceComplianceVerificationViewModel newInstance(DeviceComplianceVerificationRepo repo) {
    return new DeviceComplianceVerificationViewModel(repo);
  }
}
