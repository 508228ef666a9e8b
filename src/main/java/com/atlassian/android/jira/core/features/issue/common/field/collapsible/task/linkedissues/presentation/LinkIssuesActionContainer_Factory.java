/*
 * Supplies LinkIssuesActionContainer objects to Dagger; because the container needs no
 * dependencies, every get call builds a fresh one through newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation;

import dagger.internal.Factory;

public final class LinkIssuesActionContainer_Factory implements Factory<LinkIssuesActionContainer> {
  @Override
  public LinkIssuesActionContainer get() {
    return newInstance();
  }

  public static LinkIssuesActionContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkIssuesActionContainer newInstance() {
    return new LinkIssuesActionContainer();
  }

  /**
   * Class initialization of this holder happens once, on the first create call, giving a single
   * shared factory without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final LinkIssuesActionContainer_Factory INSTANCE = new LinkIssuesActionContainer_Factory();
  }
}
