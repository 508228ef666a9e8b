/*
 * Dagger factory for BreadcrumbsContainer: create() returns a single factory made on first use,
 * and get() or newInstance() each return a newly constructed container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BreadcrumbsContainer_Factory implements Factory<BreadcrumbsContainer> {
  @Override
  public BreadcrumbsContainer get() {
    return newInstance();
  }

  public static BreadcrumbsContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BreadcrumbsContainer newInstance() {
    return new BreadcrumbsContainer();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on first access through create().
     */
    private static final BreadcrumbsContainer_Factory INSTANCE = new BreadcrumbsContainer_Factory();
  }
}
