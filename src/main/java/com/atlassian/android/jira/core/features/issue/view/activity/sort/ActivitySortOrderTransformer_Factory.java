/*
 * Supplies ActivitySortOrderTransformer through one shared factory, since the transformer needs no
 * dependencies; each get() constructs a new transformer.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort;

import dagger.internal.Factory;

public final class ActivitySortOrderTransformer_Factory implements Factory<ActivitySortOrderTransformer> {
  @Override
  public ActivitySortOrderTransformer get() {
    return newInstance();
  }

  public static ActivitySortOrderTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivitySortOrderTransformer newInstance() {
    return new ActivitySortOrderTransformer();
  }

  /**
   * The field is created once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final ActivitySortOrderTransformer_Factory INSTANCE = new ActivitySortOrderTransformer_Factory();
  }
}
