/*
 * Fills the six injectable fields of a DevicePolicyCoreRepository after it has been built, drawing
 * each value from its own provider. create takes the providers in a fixed positional order and
 * passes them to the private constructor. injectMembers then calls each provider once and writes
 * the result through a static setter. The static setters can also be called on their own to set a
 * single field.
 */
package com.atlassian.mobilekit.devicepolicycore.repository;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePolicyCoreRepository_MembersInjector implements MembersInjector<DevicePolicyCoreRepository> {
  /**
   * Calls get() on each provider once per instance and assigns the result. This order,
   * restrictions source first and clock last, differs from the constructor's parameter order but
   * does not matter, because each setter touches a separate field. Calling this twice replaces
   * every value with a fresh get() from each provider.
   */
  @Override
  public void injectMembers(DevicePolicyCoreRepository instance) {
    injectAppRestrictionsDataSource(instance, this.appRestrictionsDataSourceProvider.get());
    injectDispatcherProvider(instance, this.dispatcherProvider.get());
    injectAtlassianPolicyDataSource(instance, this.atlassianPolicyDataSourceProvider.get());
    injectDevicePolicyDataApi(instance, this.devicePolicyDataApiProvider.get());
    injectAnalytics(instance, this.analyticsProvider.get());
    injectClock(instance, this.clockProvider.get());
  }

  /**
   * Arguments are positional and each has a distinct Provider type, so a mix-up in order fails to
   * compile rather than wiring the wrong value; the order here matches the private constructor
   * below.
   */
  public static MembersInjector<DevicePolicyCoreRepository> create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AtlassianPolicyDataSource> atlassianPolicyDataSource,
      Provider<DevicePolicyDataApi> devicePolicyDataApi,
      Provider<AppRestrictionsDataSource> appRestrictionsDataSource,
      Provider<DevicePolicyCoreAnalytics> analytics, Provider<Clock> clock) {
    return new DevicePolicyCoreRepository_MembersInjector(dispatcherProvider, atlassianPolicyDataSource, devicePolicyDataApi, appRestrictionsDataSource, analytics, clock);
  }

  /**
   * Injects a fully-assisted instance of {@link
   * DevicePolicyCoreRepository#appRestrictionsDataSource}.
   */
  public static void injectAppRestrictionsDataSource(DevicePolicyCoreRepository instance,
      AppRestrictionsDataSource appRestrictionsDataSource) {
    // Writes straight to the repository's field, so that field cannot be private; no null check is
    // made, so whatever the provider returned is stored as is.
    instance.appRestrictionsDataSource = appRestrictionsDataSource;
  }

  /**
   * Injects a fully-assisted instance of {@link
   * DevicePolicyCoreRepository#dispatcherProvider}.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository.dispatcherProvider")
  public static void injectDispatcherProvider(DevicePolicyCoreRepository instance,
      DispatcherProvider dispatcherProvider) {
    // Like the other setters, this overwrites any value already in the field.
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Injects a fully-assisted instance of {@link
   * DevicePolicyCoreRepository#atlassianPolicyDataSource}.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository.atlassianPolicyDataSource")
  public static void injectAtlassianPolicyDataSource(DevicePolicyCoreRepository instance,
      AtlassianPolicyDataSource atlassianPolicyDataSource) {
    instance.atlassianPolicyDataSource = atlassianPolicyDataSource;
  }

  /**
   * Injects a fully-assisted instance of {@link DevicePolicyCoreRepository#devicePolicyDataApi}.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository.devicePolicyDataApi")
  public static void injectDevicePolicyDataApi(DevicePolicyCoreRepository instance,
      DevicePolicyDataApi devicePolicyDataApi) {
    instance.devicePolicyDataApi = devicePolicyDataApi;
  }

  /**
   * Injects a fully-assisted instance of {@link DevicePolicyCoreRepository#analytics}.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository.analytics")
  public static void injectAnalytics(DevicePolicyCoreRepository instance,
      DevicePolicyCoreAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Injects a fully-assisted instance of {@link DevicePolicyCoreRepository#clock}.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository.clock")
  public static void injectClock(DevicePolicyCoreRepository instance, Clock clock) {
    instance.clock = clock;
  }

  /**
   * One provider per injected field, held for the injector's lifetime and asked again on each
   * injectMembers call.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AtlassianPolicyDataSource> atlassianPolicyDataSourceProvider;

  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<AppRestrictionsDataSource> appRestrictionsDataSourceProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Private, so instances come only through create; the parameter names here end in Provider while
   * create's do not, but the order is the same.
   */
  private DevicePolicyCoreRepository_MembersInjector(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AtlassianPolicyDataSource> atlassianPolicyDataSourceProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<AppRestrictionsDataSource> appRestrictionsDataSourceProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<Clock> clockProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.atlassianPolicyDataSourceProvider = atlassianPolicyDataSourceProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.appRestrictionsDataSourceProvider = appRestrictionsDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }
}
