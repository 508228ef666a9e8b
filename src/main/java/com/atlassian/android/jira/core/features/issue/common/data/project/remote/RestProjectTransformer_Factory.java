/*
 * Supplies RestProjectTransformer instances through one shared factory with no dependencies.
 * create() always returns the same holder-held factory, while get() and newInstance() build a new
 * transformer on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote;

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

  private static final class InstanceHolder {
    private static final RestProjectTransformer_Factory INSTANCE = new RestProjectTransformer_Factory();
  }
}
