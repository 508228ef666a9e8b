/*
 * Builds the device-policy push handler. get takes a DevicePolicyCoreModuleApi from its provider
 * and passes it to the module's companion method, which wraps it in a
 * DevicePolicyNotificationsHandler. The result is typed as MessageHandler<PushMessage>, the
 * element type of the push handler set it joins, so the handler class itself can stay internal to
 * its module.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideDevicePolicyNotificationsHandlerFactory implements Factory<MessageHandler<PushMessage>> {
  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvideDevicePolicyNotificationsHandlerFactory(Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider) {
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
  }

  @Override
  public MessageHandler<PushMessage> get() {
    // Each call to get builds a new handler. Having only one instance depends on the graph
    // honouring the @Singleton placed on the module method.
    return provideDevicePolicyNotificationsHandler(devicePolicyCoreModuleApiProvider.get());
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideDevicePolicyNotificationsHandlerFactory create(Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvideDevicePolicyNotificationsHandlerFactory(devicePolicyCoreModuleApiProvider);
  }

  public static MessageHandler<PushMessage> provideDevicePolicyNotificationsHandler(DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideDevicePolicyNotificationsHandler(devicePolicyCoreModuleApi));
  }
}
