/*
 * Supplies RestCommentTransformer objects to Dagger without dependencies; create() returns one
 * shared factory, while get() and newInstance() each build a new transformer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote;

import dagger.internal.Factory;

public final class RestCommentTransformer_Factory implements Factory<RestCommentTransformer> {
  @Override
  public RestCommentTransformer get() {
    return newInstance();
  }

  public static RestCommentTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestCommentTransformer newInstance() {
    return new RestCommentTransformer();
  }

  /**
   * Holder class delays creating the shared factory until create() first runs, relying on JVM
   * class initialisation for thread safety.
   */
  private static final class InstanceHolder {
    private static final RestCommentTransformer_Factory INSTANCE = new RestCommentTransformer_Factory();
  }
}
