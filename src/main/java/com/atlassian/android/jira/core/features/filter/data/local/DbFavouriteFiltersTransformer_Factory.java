/*
 * Dagger factory for DbFavouriteFiltersTransformer, which needs no dependencies. A single factory
 * instance is created lazily through a holder class on the first create() call. Each get() still
 * builds a new transformer.
 */
package com.atlassian.android.jira.core.features.filter.data.local;

import dagger.internal.Factory;

public final class DbFavouriteFiltersTransformer_Factory implements Factory<DbFavouriteFiltersTransformer> {
  @Override
  public DbFavouriteFiltersTransformer get() {
    return newInstance();
  }

  public static DbFavouriteFiltersTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbFavouriteFiltersTransformer newInstance() {
    return new DbFavouriteFiltersTransformer();
  }

  private static final class InstanceHolder {
    private static final DbFavouriteFiltersTransformer_Factory INSTANCE = new DbFavouriteFiltersTransformer_Factory();
  }
}
