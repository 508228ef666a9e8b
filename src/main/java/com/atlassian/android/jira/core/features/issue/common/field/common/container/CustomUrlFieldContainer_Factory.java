/*
 * Provides CustomUrlFieldContainer instances to Dagger; since the container takes no dependencies,
 * get builds a new one each time and no state is kept.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.container;

import dagger.internal.Factory;

public final class CustomUrlFieldContainer_Factory implements Factory<CustomUrlFieldContainer> {
  @Override
  public CustomUrlFieldContainer get() {
    return newInstance();
  }

  public static CustomUrlFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomUrlFieldContainer newInstance() {
    return new CustomUrlFieldContainer();
  }

  /**
   * Loaded on the first create call, after which create keeps returning this one factory.
   */
  private static final class InstanceHolder {
    private static final CustomUrlFieldContainer_Factory INSTANCE = new CustomUrlFieldContainer_Factory();
  }
}
