/*
 * Supplies DevInfoTransformer objects, which need no dependencies; one shared factory gives out a
 * new transformer on each get.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote;

import dagger.internal.Factory;

public final class DevInfoTransformer_Factory implements Factory<DevInfoTransformer> {
  @Override
  public DevInfoTransformer get() {
    return newInstance();
  }

  public static DevInfoTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevInfoTransformer newInstance() {
    return new DevInfoTransformer();
  }

  /**
   * Created the first time create reads it; JVM class initialization makes that creation
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final DevInfoTransformer_Factory INSTANCE = new DevInfoTransformer_Factory();
  }
}
