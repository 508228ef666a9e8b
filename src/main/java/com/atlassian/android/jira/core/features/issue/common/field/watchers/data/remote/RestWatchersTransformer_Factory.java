/*
 * Supplies RestWatchersTransformer objects for Dagger; needing no inputs, it keeps one shared
 * factory yet makes a fresh transformer on every get.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote;

import dagger.internal.Factory;

public final class RestWatchersTransformer_Factory implements Factory<RestWatchersTransformer> {
  @Override
  public RestWatchersTransformer get() {
    return newInstance();
  }

  public static RestWatchersTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestWatchersTransformer newInstance() {
    return new RestWatchersTransformer();
  }

  /**
   * Holds the single factory instance returned by create, initialized on first access.
   */
  private static final class InstanceHolder {
    private static final RestWatchersTransformer_Factory INSTANCE = new RestWatchersTransformer_Factory();
  }
}
