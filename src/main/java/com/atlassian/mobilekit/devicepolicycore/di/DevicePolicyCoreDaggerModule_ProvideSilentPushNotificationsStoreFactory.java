/*
 * Binds the SilentPushNotificationStoreApi interface to SilentPushNotificationStoreImpl. get()
 * resolves the concrete store and passes it to the module's provideSilentPushNotificationsStore,
 * and the result is null-checked. Callers then depend only on the interface, which is the type the
 * handler factory asks for.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreApi;
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory implements Factory<SilentPushNotificationStoreApi> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Supplies the shared-preferences store, which SilentPushNotificationStoreImpl_Factory builds
   * from a Context.
   */
  private final Provider<SilentPushNotificationStoreImpl> implProvider;

  public DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory(DevicePolicyCoreDaggerModule module, Provider<SilentPushNotificationStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SilentPushNotificationStoreApi get() {
    return provideSilentPushNotificationsStore(module, implProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory create(DevicePolicyCoreDaggerModule module, Provider<SilentPushNotificationStoreImpl> implProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory(module, implProvider);
  }

  public static SilentPushNotificationStoreApi provideSilentPushNotificationsStore(DevicePolicyCoreDaggerModule instance, SilentPushNotificationStoreImpl impl) {
    // Throws if the module returns null, so the handler never receives a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideSilentPushNotificationsStore(impl));
  }
}
