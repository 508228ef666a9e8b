/*
 * Fills a DeviceComplianceTrackerActivity's injected members. The product info field is set
 * directly from its provider, while the view model is handed over as a Provider through the
 * activity's inject$libraries method. Passing the provider rather than an instance lets the
 * activity decide when, and how often, to get a view model. injectMembers sets the field first,
 * then makes the method call.
 */
package com.atlassian.mobilekit.devicecompliance.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceComplianceTrackerActivity_MembersInjector implements MembersInjector<DeviceComplianceTrackerActivity> {
  private final Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider;

  private final Provider<DeviceComplianceTrackerViewModel> viewModelProvider;

  public DeviceComplianceTrackerActivity_MembersInjector(Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider, Provider<DeviceComplianceTrackerViewModel> viewModelProvider) {
    this.deviceComplianceProductInfoProvider = deviceComplianceProductInfoProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeviceComplianceTrackerActivity> create(Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider, Provider<DeviceComplianceTrackerViewModel> viewModelProvider) {
    return new DeviceComplianceTrackerActivity_MembersInjector(deviceComplianceProductInfoProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(DeviceComplianceTrackerActivity instance) {
    injectDeviceComplianceProductInfo(instance, deviceComplianceProductInfoProvider.get());
    // The provider itself is passed, not viewModelProvider.get(), so no view model is created
    // during injection.
    injectInject$libraries(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity.deviceComplianceProductInfo")
  public static void injectDeviceComplianceProductInfo(DeviceComplianceTrackerActivity instance, DeviceComplianceProductInfo deviceComplianceProductInfo) {
    // Written straight to the field, so the field must stay non-private for this assignment to
    // compile.
    instance.deviceComplianceProductInfo = deviceComplianceProductInfo;
  }

  public static void injectInject$libraries(DeviceComplianceTrackerActivity instance, Provider<DeviceComplianceTrackerViewModel> viewModel) {
    instance.inject$libraries(viewModel);
  }
}
