/*
 * Supplies RestGroupTransformer instances. The holder class gives create() a single shared factory
 * built on first use, while every get() or newInstance() call constructs a fresh transformer.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import dagger.internal.Factory;

public final class RestGroupTransformer_Factory implements Factory<RestGroupTransformer> {
  @Override
  public RestGroupTransformer get() {
    return newInstance();
  }

  public static RestGroupTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestGroupTransformer newInstance() {
    return new RestGroupTransformer();
  }

  private static final class InstanceHolder {
    private static final RestGroupTransformer_Factory INSTANCE = new RestGroupTransformer_Factory();
  }
}
