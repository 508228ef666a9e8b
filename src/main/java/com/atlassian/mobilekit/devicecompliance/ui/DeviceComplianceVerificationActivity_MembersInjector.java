/*
 * Injects a DeviceComplianceVerificationActivity in two steps. The product info field receives an
 * instance resolved at injection time. inject$libraries receives the view model Provider
 * unresolved, leaving the activity to call it at the point it needs a view model.
 */
package com.atlassian.mobilekit.devicecompliance.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceComplianceVerificationActivity_MembersInjector implements MembersInjector<DeviceComplianceVerificationActivity> {
  private final Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider;

  private final Provider<DeviceComplianceVerificationViewModel> viewModelProvider;

  public DeviceComplianceVerificationActivity_MembersInjector(Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider, Provider<DeviceComplianceVerificationViewModel> viewModelProvider) {
    this.deviceComplianceProductInfoProvider = deviceComplianceProductInfoProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeviceComplianceVerificationActivity> create(Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider, Provider<DeviceComplianceVerificationViewModel> viewModelProvider) {
    return new DeviceComplianceVerificationActivity_MembersInjector(deviceComplianceProductInfoProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(DeviceComplianceVerificationActivity instance) {
    injectDeviceComplianceProductInfo(instance, deviceComplianceProductInfoProvider.get());
    // The field is set before inject$libraries runs, so code in that method can already read
    // deviceComplianceProductInfo.
    injectInject$libraries(instance, viewModelProvider);
  }

  /**
   * The annotation names the field this method writes, so renaming the activity's field must be
   * matched here.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity.deviceComplianceProductInfo")
  public static void injectDeviceComplianceProductInfo(DeviceComplianceVerificationActivity instance, DeviceComplianceProductInfo deviceComplianceProductInfo) {
    // A plain assignment from a static method in the same package. The field must not become
    // private or this stops compiling.
    instance.deviceComplianceProductInfo = deviceComplianceProductInfo;
  }

  public static void injectInject$libraries(DeviceComplianceVerificationActivity instance, Provider<DeviceComplianceVerificationViewModel> viewModel) {
    instance.inject$libraries(viewModel);
  }
}
