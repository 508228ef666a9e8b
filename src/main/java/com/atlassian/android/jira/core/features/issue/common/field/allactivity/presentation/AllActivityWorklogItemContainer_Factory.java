/*
 * Hands out AllActivityWorklogItemContainer objects to Dagger. Every get() call goes through
 * newInstance() and so yields a new container, while the factory itself is a single object built
 * lazily.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllActivityWorklogItemContainer_Factory implements Factory<AllActivityWorklogItemContainer> {
  @Override
  public AllActivityWorklogItemContainer get() {
    return newInstance();
  }

  // Returns the same factory object on every call rather than allocating one.
  public static AllActivityWorklogItemContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllActivityWorklogItemContainer newInstance() {
    return new AllActivityWorklogItemContainer();
  }

  private static final class InstanceHolder {
    private static final AllActivityWorklogItemContainer_Factory INSTANCE = new AllActivityWorklogItemContainer_Factory();
  }
}
