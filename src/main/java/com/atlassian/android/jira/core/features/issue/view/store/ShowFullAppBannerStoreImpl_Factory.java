/*
 * Supplies ShowFullAppBannerStoreImpl objects, which need no dependencies. create() always returns
 * the one factory held in InstanceHolder. get() and newInstance() still construct a new store on
 * each call.
 */
package com.atlassian.android.jira.core.features.issue.view.store;

import dagger.internal.Factory;

public final class ShowFullAppBannerStoreImpl_Factory implements Factory<ShowFullAppBannerStoreImpl> {
  @Override
  public ShowFullAppBannerStoreImpl get() {
    return newInstance();
  }

  public static ShowFullAppBannerStoreImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowFullAppBannerStoreImpl newInstance() {
    return new ShowFullAppBannerStoreImpl();
  }

  /**
   * As a nested holder class, it creates the shared factory only when create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ShowFullAppBannerStoreImpl_Factory INSTANCE = new ShowFullAppBannerStoreImpl_Factory();
  }
}
