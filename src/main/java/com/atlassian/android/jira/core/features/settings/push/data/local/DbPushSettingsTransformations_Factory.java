/*
 * Supplies DbPushSettingsTransformations objects to Dagger. The factory itself is one shared
 * object, while each get() call builds a new instance, because the type needs no dependencies.
 */
package com.atlassian.android.jira.core.features.settings.push.data.local;

import dagger.internal.Factory;

public final class DbPushSettingsTransformations_Factory implements Factory<DbPushSettingsTransformations> {
  @Override
  public DbPushSettingsTransformations get() {
    return newInstance();
  }

  public static DbPushSettingsTransformations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbPushSettingsTransformations newInstance() {
    return new DbPushSettingsTransformations();
  }

  /**
   * The JVM builds INSTANCE only when create() first touches this holder class, so it is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DbPushSettingsTransformations_Factory INSTANCE = new DbPushSettingsTransformations_Factory();
  }
}
