/*
 * Dagger factory for DescriptionFieldContainer, which takes no dependencies. create returns a
 * single shared factory, while get and newInstance build a new container on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import dagger.internal.Factory;

public final class DescriptionFieldContainer_Factory implements Factory<DescriptionFieldContainer> {
  @Override
  public DescriptionFieldContainer get() {
    return newInstance();
  }

  public static DescriptionFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DescriptionFieldContainer newInstance() {
    return new DescriptionFieldContainer();
  }

  /**
   * The JVM creates INSTANCE when this holder class is first touched, which is on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final DescriptionFieldContainer_Factory INSTANCE = new DescriptionFieldContainer_Factory();
  }
}
