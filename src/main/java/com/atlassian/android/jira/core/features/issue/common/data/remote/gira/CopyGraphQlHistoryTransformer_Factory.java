/*
 * Produces CopyGraphQlHistoryTransformer objects, which need no dependencies. create always hands
 * back the single holder-held factory, while get and newInstance construct a fresh transformer
 * each time.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira;

import dagger.internal.Factory;

public final class CopyGraphQlHistoryTransformer_Factory implements Factory<CopyGraphQlHistoryTransformer> {
  @Override
  public CopyGraphQlHistoryTransformer get() {
    return newInstance();
  }

  public static CopyGraphQlHistoryTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CopyGraphQlHistoryTransformer newInstance() {
    return new CopyGraphQlHistoryTransformer();
  }

  /**
   * The nested class is loaded only when create first reads INSTANCE. The JVM then initializes the
   * shared factory exactly once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final CopyGraphQlHistoryTransformer_Factory INSTANCE = new CopyGraphQlHistoryTransformer_Factory();
  }
}
