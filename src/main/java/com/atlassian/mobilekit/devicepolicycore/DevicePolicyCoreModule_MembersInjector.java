/*
 * Writes six dependencies into the fields of a DevicePolicyCoreModule, as a Dagger
 * MembersInjector. An injector built by create keeps one Provider per field. Each injectMembers
 * call asks every provider for a value with get and hands it to the matching static inject method,
 * in the order scheduler, policy repository, app restrictions repository, data API, notifications
 * handler, analytics. The static inject methods are plain field writes and can be called on their
 * own. The component in DaggerDevicePolicyCoreComponent calls them that way, passing instances it
 * builds itself instead of going through this class's providers.
 */
package com.atlassian.mobilekit.devicepolicycore;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi;
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DevicePolicyCoreModule_MembersInjector implements MembersInjector<DevicePolicyCoreModule> {
  /**
   * One provider per injected field. get is called again on every injectMembers call, so two
   * injections share an instance only if the provider returns the same one.
   */
  private final Provider<DevicePolicyScheduler> devicePolicySchedulerProvider;

  private final Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider;

  private final Provider<AppRestrictionsRepository> appRestrictionsRepositoryProvider;

  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<RemoteNotificationsHandlerApi> remoteNotificationsHandlerProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public DevicePolicyCoreModule_MembersInjector(Provider<DevicePolicyScheduler> devicePolicySchedulerProvider, Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider, Provider<AppRestrictionsRepository> appRestrictionsRepositoryProvider, Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<RemoteNotificationsHandlerApi> remoteNotificationsHandlerProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider) {
    this.devicePolicySchedulerProvider = devicePolicySchedulerProvider;
    this.atlassianPolicyRepositoryProvider = atlassianPolicyRepositoryProvider;
    this.appRestrictionsRepositoryProvider = appRestrictionsRepositoryProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.remoteNotificationsHandlerProvider = remoteNotificationsHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Takes the same arguments as the constructor. The six provider types all differ, so an argument
   * in the wrong position fails to compile.
   */
  public static MembersInjector<DevicePolicyCoreModule> create(Provider<DevicePolicyScheduler> devicePolicySchedulerProvider, Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider, Provider<AppRestrictionsRepository> appRestrictionsRepositoryProvider, Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<RemoteNotificationsHandlerApi> remoteNotificationsHandlerProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider) {
    return new DevicePolicyCoreModule_MembersInjector(devicePolicySchedulerProvider, atlassianPolicyRepositoryProvider, appRestrictionsRepositoryProvider, devicePolicyDataApiProvider, remoteNotificationsHandlerProvider, analyticsProvider);
  }

  /**
   * Each get runs just before its own write. If a provider throws, the fields written before it
   * keep their new values and the later ones keep their old ones.
   */
  @Override
  public void injectMembers(DevicePolicyCoreModule instance) {
    injectDevicePolicyScheduler(instance, devicePolicySchedulerProvider.get());
    injectAtlassianPolicyRepository(instance, atlassianPolicyRepositoryProvider.get());
    injectAppRestrictionsRepository(instance, appRestrictionsRepositoryProvider.get());
    injectDevicePolicyDataApi(instance, devicePolicyDataApiProvider.get());
    injectRemoteNotificationsHandler(instance, remoteNotificationsHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation records, as a string, the fully qualified field this method writes, so renaming
   * DevicePolicyCoreModule.devicePolicyScheduler means changing this string too.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule.devicePolicyScheduler")
  public static void injectDevicePolicyScheduler(DevicePolicyCoreModule instance, DevicePolicyScheduler devicePolicyScheduler) {
    // A direct assignment with no null check, so the target field has to be reachable from this
    // package and cannot be private.
    instance.devicePolicyScheduler = devicePolicyScheduler;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule.atlassianPolicyRepository")
  public static void injectAtlassianPolicyRepository(DevicePolicyCoreModule instance, AtlassianPolicyRepository atlassianPolicyRepository) {
    instance.atlassianPolicyRepository = atlassianPolicyRepository;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule.appRestrictionsRepository")
  public static void injectAppRestrictionsRepository(DevicePolicyCoreModule instance, AppRestrictionsRepository appRestrictionsRepository) {
    instance.appRestrictionsRepository = appRestrictionsRepository;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule.devicePolicyDataApi")
  public static void injectDevicePolicyDataApi(DevicePolicyCoreModule instance, DevicePolicyDataApi devicePolicyDataApi) {
    instance.devicePolicyDataApi = devicePolicyDataApi;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule.remoteNotificationsHandler")
  public static void injectRemoteNotificationsHandler(DevicePolicyCoreModule instance, RemoteNotificationsHandlerApi remoteNotificationsHandler) {
    instance.remoteNotificationsHandler = remoteNotificationsHandler;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule.analytics")
  public static void injectAnalytics(DevicePolicyCoreModule instance, DevicePolicyCoreAnalytics analytics) {
    // The last write in injectMembers; the component's own injection method also writes analytics
    // last.
    instance.analytics = analytics;
  }
}
