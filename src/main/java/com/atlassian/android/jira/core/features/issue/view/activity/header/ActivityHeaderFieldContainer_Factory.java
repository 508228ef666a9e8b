/*
 * Supplies ActivityHeaderFieldContainer through one shared factory, because the container takes no
 * dependencies; each get() still constructs a new container.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.header;

import dagger.internal.Factory;

public final class ActivityHeaderFieldContainer_Factory implements Factory<ActivityHeaderFieldContainer> {
  @Override
  public ActivityHeaderFieldContainer get() {
    return newInstance();
  }

  public static ActivityHeaderFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityHeaderFieldContainer newInstance() {
    return new ActivityHeaderFieldContainer();
  }

  /**
   * The holder's static field is initialized once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ActivityHeaderFieldContainer_Factory INSTANCE = new ActivityHeaderFieldContainer_Factory();
  }
}
