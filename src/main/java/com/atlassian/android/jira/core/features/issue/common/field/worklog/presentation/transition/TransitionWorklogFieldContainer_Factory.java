/*
 * Supplies TransitionWorklogFieldContainer objects for Dagger; having no dependencies, one factory
 * instance is reused across callers and get constructs a separate container every time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition;

import dagger.internal.Factory;

public final class TransitionWorklogFieldContainer_Factory implements Factory<TransitionWorklogFieldContainer> {
  @Override
  public TransitionWorklogFieldContainer get() {
    return newInstance();
  }

  public static TransitionWorklogFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransitionWorklogFieldContainer newInstance() {
    return new TransitionWorklogFieldContainer();
  }

  /**
   * Shared factory, built once on first access through create.
   */
  private static final class InstanceHolder {
    private static final TransitionWorklogFieldContainer_Factory INSTANCE = new TransitionWorklogFieldContainer_Factory();
  }
}
