/*
 * Dagger factory that builds a new RestCategoryTransformer with its no-argument constructor on
 * every get call.
 */
package com.atlassian.android.jira.core.features.project.data.remote;

import dagger.internal.Factory;

public final class RestCategoryTransformer_Factory implements Factory<RestCategoryTransformer> {
  @Override
  public RestCategoryTransformer get() {
    return newInstance();
  }

  public static RestCategoryTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestCategoryTransformer newInstance() {
    return new RestCategoryTransformer();
  }

  /**
   * The JVM initializes this holder on the first use of INSTANCE, so create always returns the one
   * shared, stateless factory.
   */
  private static final class InstanceHolder {
    private static final RestCategoryTransformer_Factory INSTANCE = new RestCategoryTransformer_Factory();
  }
}
