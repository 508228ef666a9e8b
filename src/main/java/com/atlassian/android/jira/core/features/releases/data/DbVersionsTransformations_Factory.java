/*
 * Supplies DbVersionsTransformations objects: get and newInstance each call the no-argument
 * constructor, while create always returns one shared factory.
 */
package com.atlassian.android.jira.core.features.releases.data;

import dagger.internal.Factory;

public final class DbVersionsTransformations_Factory implements Factory<DbVersionsTransformations> {
  @Override
  public DbVersionsTransformations get() {
    return newInstance();
  }

  public static DbVersionsTransformations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbVersionsTransformations newInstance() {
    return new DbVersionsTransformations();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DbVersionsTransformations_Factory INSTANCE = new DbVersionsTransformations_Factory();
  }
}
