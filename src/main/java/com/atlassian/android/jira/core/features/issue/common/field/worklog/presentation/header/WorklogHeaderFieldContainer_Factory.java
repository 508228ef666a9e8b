/*
 * Supplies WorklogHeaderFieldContainer objects for Dagger; because nothing is injected, a single
 * factory is shared, while each get call still constructs a fresh container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.header;

import dagger.internal.Factory;

public final class WorklogHeaderFieldContainer_Factory implements Factory<WorklogHeaderFieldContainer> {
  @Override
  public WorklogHeaderFieldContainer get() {
    return newInstance();
  }

  public static WorklogHeaderFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorklogHeaderFieldContainer newInstance() {
    return new WorklogHeaderFieldContainer();
  }

  /**
   * Shared factory, created lazily when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final WorklogHeaderFieldContainer_Factory INSTANCE = new WorklogHeaderFieldContainer_Factory();
  }
}
