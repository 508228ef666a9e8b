/*
 * Binds the RemoteNotificationsHandlerApi interface to the concrete
 * RemoteNotificationsHandlerImpl. get() resolves an impl from its provider and hands it to the
 * module's provideRemoteNotificationHandler, and the result is checked for null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory implements Factory<RemoteNotificationsHandlerApi> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Supplies the concrete handler, which RemoteNotificationsHandlerImpl_Factory can build from the
   * activity tracker, policy repository, push store, dispatcher provider and analytics.
   */
  private final Provider<RemoteNotificationsHandlerImpl> implProvider;

  public DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory(DevicePolicyCoreDaggerModule module, Provider<RemoteNotificationsHandlerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteNotificationsHandlerApi get() {
    return provideRemoteNotificationHandler(module, implProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory create(DevicePolicyCoreDaggerModule module, Provider<RemoteNotificationsHandlerImpl> implProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory(module, implProvider);
  }

  public static RemoteNotificationsHandlerApi provideRemoteNotificationHandler(DevicePolicyCoreDaggerModule instance, RemoteNotificationsHandlerImpl impl) {
    // Throws if the module returns null, so code that injects the interface never gets null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteNotificationHandler(impl));
  }
}
