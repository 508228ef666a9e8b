/*
 * Produces CloudNotificationTransformer objects, which take no dependencies. create() always
 * returns the single factory built lazily in InstanceHolder. get() and newInstance() construct a
 * new transformer on every call.
 */
package com.atlassian.android.jira.core.features.notification.data;

import dagger.internal.Factory;

public final class CloudNotificationTransformer_Factory implements Factory<CloudNotificationTransformer> {
  @Override
  public CloudNotificationTransformer get() {
    return newInstance();
  }

  public static CloudNotificationTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudNotificationTransformer newInstance() {
    return new CloudNotificationTransformer();
  }

  private static final class InstanceHolder {
    private static final CloudNotificationTransformer_Factory INSTANCE = new CloudNotificationTransformer_Factory();
  }
}
