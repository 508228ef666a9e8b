/*
 * Dagger factory that returns a new DbRecentIssuesTransformer from every get(); create() always
 * gives the single shared factory, since no dependencies are needed.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.local;

import dagger.internal.Factory;

public final class DbRecentIssuesTransformer_Factory implements Factory<DbRecentIssuesTransformer> {
  @Override
  public DbRecentIssuesTransformer get() {
    return newInstance();
  }

  public static DbRecentIssuesTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbRecentIssuesTransformer newInstance() {
    return new DbRecentIssuesTransformer();
  }

  /**
   * Loading of this holder, and so creation of INSTANCE, waits until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final DbRecentIssuesTransformer_Factory INSTANCE = new DbRecentIssuesTransformer_Factory();
  }
}
