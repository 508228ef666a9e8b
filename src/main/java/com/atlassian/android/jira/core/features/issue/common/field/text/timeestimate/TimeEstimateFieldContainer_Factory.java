/*
 * Hands TimeEstimateFieldContainer instances to Dagger; the factory itself is one shared object
 * with no state, and each get() call creates a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate;

import dagger.internal.Factory;

public final class TimeEstimateFieldContainer_Factory implements Factory<TimeEstimateFieldContainer> {
  @Override
  public TimeEstimateFieldContainer get() {
    return newInstance();
  }

  public static TimeEstimateFieldContainer_Factory create() {
    // Always returns the same holder instance, so callers need not cache it.
    return InstanceHolder.INSTANCE;
  }

  public static TimeEstimateFieldContainer newInstance() {
    return new TimeEstimateFieldContainer();
  }

  private static final class InstanceHolder {
    private static final TimeEstimateFieldContainer_Factory INSTANCE = new TimeEstimateFieldContainer_Factory();
  }
}
