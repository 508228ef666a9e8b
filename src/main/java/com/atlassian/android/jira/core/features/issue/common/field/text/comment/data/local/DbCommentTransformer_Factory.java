/*
 * Supplies DbCommentTransformer objects to Dagger without dependencies; create() returns one
 * shared factory, while get() and newInstance() each build a new transformer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local;

import dagger.internal.Factory;

public final class DbCommentTransformer_Factory implements Factory<DbCommentTransformer> {
  @Override
  public DbCommentTransformer get() {
    return newInstance();
  }

  public static DbCommentTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbCommentTransformer newInstance() {
    return new DbCommentTransformer();
  }

  /**
   * Holder class delays the shared factory until create() first runs, relying on JVM class
   * initialisation for thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final DbCommentTransformer_Factory INSTANCE = new DbCommentTransformer_Factory();
  }
}
