/*
 * Supplies GraphQlCommentTransformer objects to Dagger without dependencies; create() always
 * returns the same shared factory, yet each get() or newInstance() call builds a new transformer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote;

import dagger.internal.Factory;

public final class GraphQlCommentTransformer_Factory implements Factory<GraphQlCommentTransformer> {
  @Override
  public GraphQlCommentTransformer get() {
    return newInstance();
  }

  public static GraphQlCommentTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GraphQlCommentTransformer newInstance() {
    return new GraphQlCommentTransformer();
  }

  /**
   * Holder class postpones building the shared factory until create() first runs, using JVM class
   * initialisation for thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final GraphQlCommentTransformer_Factory INSTANCE = new GraphQlCommentTransformer_Factory();
  }
}
