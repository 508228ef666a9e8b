/*
 * Dagger factory for NotificationUtils: one shared factory instance, while get and newInstance
 * build a new NotificationUtils on each call.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import dagger.internal.Factory;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private static final NotificationUtils_Factory INSTANCE = new NotificationUtils_Factory();

  @Override
  public NotificationUtils get() {
    return newInstance();
  }

  public static NotificationUtils_Factory create() {
    return INSTANCE;
  }

  public static NotificationUtils newInstance() {
    return new NotificationUtils();
  }
}
