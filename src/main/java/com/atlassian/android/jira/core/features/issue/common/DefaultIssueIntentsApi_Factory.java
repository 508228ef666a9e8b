/*
 * Supplies DefaultIssueIntentsApi objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.atlassian.android.jira.core.features.issue.common;

import dagger.internal.Factory;

public final class DefaultIssueIntentsApi_Factory implements Factory<DefaultIssueIntentsApi> {
  @Override
  public DefaultIssueIntentsApi get() {
    return newInstance();
  }

  public static DefaultIssueIntentsApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultIssueIntentsApi newInstance() {
    return new DefaultIssueIntentsApi();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DefaultIssueIntentsApi_Factory INSTANCE = new DefaultIssueIntentsApi_Factory();
  }
}
