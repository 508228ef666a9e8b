/*
 * Supplies the single DeviceComplianceTrackerRepo dependency to an existing
 * DeviceComplianceTrackerViewModel. It resolves the repo from a Provider when injectMembers runs
 * and assigns the view model's repo field directly.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceTrackerViewModel_MembersInjector implements
        MembersInjector<DeviceComplianceTrackerViewModel> {
  /**
   * Calls get() on every injection. Injecting the same view model twice overwrites repo with
   * whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(DeviceComplianceTrackerViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  private final Provider<DeviceComplianceTrackerRepo> repoProvider;

  public DeviceComplianceTrackerViewModel_MembersInjector(
      Provider<DeviceComplianceTrackerRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel.repo")
  public static void injectRepo(DeviceComplianceTrackerViewModel instance,
      DeviceComplianceTrackerRepo repo) {
    instance.repo = repo;
  }
}
