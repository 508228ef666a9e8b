/*
 * Produces RestTransitionTransformer objects, which need no dependencies. create returns one
 * shared factory, while get and newInstance build a new transformer on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import dagger.internal.Factory;

public final class RestTransitionTransformer_Factory implements Factory<RestTransitionTransformer> {
  @Override
  public RestTransitionTransformer get() {
    return newInstance();
  }

  public static RestTransitionTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestTransitionTransformer newInstance() {
    return new RestTransitionTransformer();
  }

  /**
   * Lazy holder idiom: the JVM initializes INSTANCE once, on the first create call, and class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final RestTransitionTransformer_Factory INSTANCE = new RestTransitionTransformer_Factory();
  }
}
