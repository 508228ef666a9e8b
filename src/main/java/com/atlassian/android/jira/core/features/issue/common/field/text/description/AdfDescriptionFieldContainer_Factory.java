/*
 * Dagger factory that hands out a new AdfDescriptionFieldContainer on every get() call, with no
 * dependencies to inject.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import dagger.internal.Factory;

public final class AdfDescriptionFieldContainer_Factory implements Factory<AdfDescriptionFieldContainer> {
  @Override
  public AdfDescriptionFieldContainer get() {
    return newInstance();
  }

  public static AdfDescriptionFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdfDescriptionFieldContainer newInstance() {
    return new AdfDescriptionFieldContainer();
  }

  /**
   * Holder idiom: the JVM creates the one shared factory only when create() first touches this
   * class, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final AdfDescriptionFieldContainer_Factory INSTANCE = new AdfDescriptionFieldContainer_Factory();
  }
}
