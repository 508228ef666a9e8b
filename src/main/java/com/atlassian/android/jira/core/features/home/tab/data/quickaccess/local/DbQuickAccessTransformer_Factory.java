/*
 * Dagger factory that builds a new DbQuickAccessTransformer on every get(); the factory needs no
 * dependencies, so create() always hands back the one shared instance.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.local;

import dagger.internal.Factory;

public final class DbQuickAccessTransformer_Factory implements Factory<DbQuickAccessTransformer> {
  @Override
  public DbQuickAccessTransformer get() {
    return newInstance();
  }

  public static DbQuickAccessTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbQuickAccessTransformer newInstance() {
    return new DbQuickAccessTransformer();
  }

  /**
   * The holder class is first loaded when create() reads INSTANCE, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DbQuickAccessTransformer_Factory INSTANCE = new DbQuickAccessTransformer_Factory();
  }
}
