/*
 * Dagger factory that builds a new RestProjectTransformer with its no-argument constructor on
 * every get call.
 */
package com.atlassian.android.jira.core.features.project.data.remote;

import dagger.internal.Factory;

public final class RestProjectTransformer_Factory implements Factory<RestProjectTransformer> {
  @Override
  public RestProjectTransformer get() {
    return newInstance();
  }

  public static RestProjectTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestProjectTransformer newInstance() {
    return new RestProjectTransformer();
  }

  /**
   * The JVM initializes this holder on the first use of INSTANCE, so create always returns the one
   * shared, stateless factory.
   */
  private static final class InstanceHolder {
    private static final RestProjectTransformer_Factory INSTANCE = new RestProjectTransformer_Factory();
  }
}
