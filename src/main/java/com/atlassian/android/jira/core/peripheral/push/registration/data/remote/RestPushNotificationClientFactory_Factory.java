/*
 * Supplies RestPushNotificationClientFactory instances, which take no dependencies. One factory
 * object is shared through the nested holder, which the JVM initializes on the first create()
 * call, yet get() still builds a new client factory each time.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.remote;

import dagger.internal.Factory;

public final class RestPushNotificationClientFactory_Factory implements Factory<RestPushNotificationClientFactory> {
  @Override
  public RestPushNotificationClientFactory get() {
    return newInstance();
  }

  public static RestPushNotificationClientFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestPushNotificationClientFactory newInstance() {
    return new RestPushNotificationClientFactory();
  }

  private static final class InstanceHolder {
    private static final RestPushNotificationClientFactory_Factory INSTANCE = new RestPushNotificationClientFactory_Factory();
  }
}
