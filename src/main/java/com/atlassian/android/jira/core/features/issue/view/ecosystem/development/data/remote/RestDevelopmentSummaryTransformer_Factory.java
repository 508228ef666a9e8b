/*
 * Supplies RestDevelopmentSummaryTransformer, which needs no dependencies, so create() returns one
 * shared factory kept in a lazily loaded holder class, while get() and newInstance build a new
 * transformer on each call.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote;

import dagger.internal.Factory;

public final class RestDevelopmentSummaryTransformer_Factory implements Factory<RestDevelopmentSummaryTransformer> {
  @Override
  public RestDevelopmentSummaryTransformer get() {
    return newInstance();
  }

  public static RestDevelopmentSummaryTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestDevelopmentSummaryTransformer newInstance() {
    return new RestDevelopmentSummaryTransformer();
  }

  /**
   * With the holder idiom, INSTANCE is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final RestDevelopmentSummaryTransformer_Factory INSTANCE = new RestDevelopmentSummaryTransformer_Factory();
  }
}
