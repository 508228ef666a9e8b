/*
 * Supplies BannerFieldContainer objects to Dagger. The factory holds no state, so one shared
 * instance from create() serves all callers, and each get() constructs a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.banner.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerFieldContainer_Factory implements Factory<BannerFieldContainer> {
  @Override
  public BannerFieldContainer get() {
    return newInstance();
  }

  public static BannerFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerFieldContainer newInstance() {
    return new BannerFieldContainer();
  }

  private static final class InstanceHolder {
    private static final BannerFieldContainer_Factory INSTANCE = new BannerFieldContainer_Factory();
  }
}
