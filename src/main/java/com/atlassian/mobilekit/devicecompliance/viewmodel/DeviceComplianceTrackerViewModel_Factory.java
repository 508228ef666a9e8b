/*
 * Dagger factory that builds a DeviceComplianceTrackerViewModel from a repository supplied through
 * a Provider. Each get() asks the provider for a repo and passes it to newInstance, so every call
 * constructs a new view model. Whether the repo is shared depends on how that provider was built.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceComplianceTrackerViewModel_Factory implements Factory<DeviceComplianceTrackerViewModel> {
  private final Provider<DeviceComplianceTrackerRepo> repoProvider;

  public DeviceComplianceTrackerViewModel_Factory(Provider<DeviceComplianceTrackerRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeviceComplianceTrackerViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static DeviceComplianceTrackerViewModel_Factory create(Provider<DeviceComplianceTrackerRepo> repoProvider) {
    return new DeviceComplianceTrackerViewModel_Factory(repoProvider);
  }

  /**
   * Static builder used both by get() and by callers that already hold a repo.
   */
  public static DeviceComplianceTrackerViewModel newInstance(DeviceComplianceTrackerRepo repo) {
    return new DeviceComplianceTrackerViewModel(repo);
  }
}
