/*
 * Provides SelectListFieldContainer with no inputs: create() returns one lazily made shared
 * factory, and get() makes a new container each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist;

import dagger.internal.Factory;

public final class SelectListFieldContainer_Factory implements Factory<SelectListFieldContainer> {
  @Override
  public SelectListFieldContainer get() {
    return newInstance();
  }

  public static SelectListFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectListFieldContainer newInstance() {
    return new SelectListFieldContainer();
  }

  /**
   * Initialising this holder class creates the single factory on first use.
   */
  private static final class InstanceHolder {
    private static final SelectListFieldContainer_Factory INSTANCE = new SelectListFieldContainer_Factory();
  }
}
