/*
 * Dagger factory for IssueTypeFieldDisplay, which needs no dependencies. create returns one shared
 * factory held in a lazily loaded holder class. Each get() still builds a new display through
 * newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype;

import dagger.internal.Factory;

public final class IssueTypeFieldDisplay_Factory implements Factory<IssueTypeFieldDisplay> {
  @Override
  public IssueTypeFieldDisplay get() {
    return newInstance();
  }

  public static IssueTypeFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueTypeFieldDisplay newInstance() {
    return new IssueTypeFieldDisplay();
  }

  private static final class InstanceHolder {
    private static final IssueTypeFieldDisplay_Factory INSTANCE = new IssueTypeFieldDisplay_Factory();
  }
}
