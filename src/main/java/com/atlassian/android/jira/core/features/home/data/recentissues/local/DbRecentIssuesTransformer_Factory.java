/*
 * Supplies DbRecentIssuesTransformer objects to Dagger: one shared factory builds a new
 * transformer, with no arguments, on every get call.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.local;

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
   * Holder idiom: the JVM creates INSTANCE on first use of this class, inside create(), with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final DbRecentIssuesTransformer_Factory INSTANCE = new DbRecentIssuesTransformer_Factory();
  }
}
