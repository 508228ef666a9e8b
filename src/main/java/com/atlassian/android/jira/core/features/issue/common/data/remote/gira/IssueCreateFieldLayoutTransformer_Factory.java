/*
 * Produces IssueCreateFieldLayoutTransformer objects, which need no dependencies. create returns
 * one shared factory, while get and newInstance make a new transformer on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira;

import dagger.internal.Factory;

public final class IssueCreateFieldLayoutTransformer_Factory implements Factory<IssueCreateFieldLayoutTransformer> {
  @Override
  public IssueCreateFieldLayoutTransformer get() {
    return newInstance();
  }

  public static IssueCreateFieldLayoutTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueCreateFieldLayoutTransformer newInstance() {
    return new IssueCreateFieldLayoutTransformer();
  }

  /**
   * Initialized on first access through create. JVM class-initialization rules guarantee that a
   * single factory instance is made, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final IssueCreateFieldLayoutTransformer_Factory INSTANCE = new IssueCreateFieldLayoutTransformer_Factory();
  }
}
