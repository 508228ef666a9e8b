/*
 * Dagger factory for RestFavouriteFiltersTransformer, which takes no dependencies. The one factory
 * instance comes from a lazily loaded holder class. Each get() creates a new transformer.
 */
package com.atlassian.android.jira.core.features.filter.data.remote;

import dagger.internal.Factory;

public final class RestFavouriteFiltersTransformer_Factory implements Factory<RestFavouriteFiltersTransformer> {
  @Override
  public RestFavouriteFiltersTransformer get() {
    return newInstance();
  }

  public static RestFavouriteFiltersTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestFavouriteFiltersTransformer newInstance() {
    return new RestFavouriteFiltersTransformer();
  }

  private static final class InstanceHolder {
    private static final RestFavouriteFiltersTransformer_Factory INSTANCE = new RestFavouriteFiltersTransformer_Factory();
  }
}
