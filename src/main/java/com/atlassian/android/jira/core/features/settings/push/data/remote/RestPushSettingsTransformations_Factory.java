/*
 * Supplies RestPushSettingsTransformations objects to Dagger with no dependencies. create()
 * returns one shared factory, and every get() returns a new transformations object.
 */
package com.atlassian.android.jira.core.features.settings.push.data.remote;

import dagger.internal.Factory;

public final class RestPushSettingsTransformations_Factory implements Factory<RestPushSettingsTransformations> {
  @Override
  public RestPushSettingsTransformations get() {
    return newInstance();
  }

  public static RestPushSettingsTransformations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestPushSettingsTransformations newInstance() {
    return new RestPushSettingsTransformations();
  }

  /**
   * INSTANCE is built on the first use of create(). Class initialisation guarantees a single copy,
   * even across threads.
   */
  private static final class InstanceHolder {
    private static final RestPushSettingsTransformations_Factory INSTANCE = new RestPushSettingsTransformations_Factory();
  }
}
