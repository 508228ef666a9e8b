/*
 * Supplies RestReportersTransformer objects without dependencies, so one shared factory instance
 * serves all callers while get still builds a new transformer per call.
 */
package com.atlassian.android.jira.core.features.search.reporter.data.remote;

import dagger.internal.Factory;

public final class RestReportersTransformer_Factory implements Factory<RestReportersTransformer> {
  @Override
  public RestReportersTransformer get() {
    return newInstance();
  }

  public static RestReportersTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestReportersTransformer newInstance() {
    return new RestReportersTransformer();
  }

  /**
   * Holder class delays creating the shared factory until create first touches INSTANCE, and class
   * initialization makes that creation happen once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RestReportersTransformer_Factory INSTANCE = new RestReportersTransformer_Factory();
  }
}
