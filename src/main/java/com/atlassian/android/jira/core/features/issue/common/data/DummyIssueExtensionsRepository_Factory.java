/*
 * Makes DummyIssueExtensionsRepository, which takes no dependencies. One shared factory instance
 * serves every create call, while each get call still builds a new repository.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

public final class DummyIssueExtensionsRepository_Factory implements Factory<DummyIssueExtensionsRepository> {
  @Override
  public DummyIssueExtensionsRepository get() {
    return newInstance();
  }

  public static DummyIssueExtensionsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DummyIssueExtensionsRepository newInstance() {
    return new DummyIssueExtensionsRepository();
  }

  /**
   * The JVM initialises this holder class, and so INSTANCE, once on its first access from create,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final DummyIssueExtensionsRepository_Factory INSTANCE = new DummyIssueExtensionsRepository_Factory();
  }
}
