/*
 * Supplies the DeviceComplianceVerificationRepo to an existing
 * DeviceComplianceVerificationViewModel. The repo is resolved from the stored Provider only when
 * injectMembers runs, then assigned directly to the view model's repo field.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceVerificationViewModel_MembersInjector implements
        MembersInjector<DeviceComplianceVerificationViewModel> {
  /**
   * There is no null check and no guard against repeat calls. Each call replaces repo with the
   * provider's current result.
   */
  @Override
  public void injectMembers(DeviceComplianceVerificationViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  private final Provider<DeviceComplianceVerificationRepo> repoProvider;

  public DeviceComplianceVerificationViewModel_MembersInjector(
      Provider<DeviceComplianceVerificationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel.repo")
  public static void injectRepo(DeviceComplianceVerificationViewModel instance,
      DeviceComplianceVerificationRepo repo) {
    instance.repo = repo;
  }
}
