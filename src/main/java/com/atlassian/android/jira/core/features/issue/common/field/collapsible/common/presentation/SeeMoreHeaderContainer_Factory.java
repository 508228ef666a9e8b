/*
 * Supplies SeeMoreHeaderContainer objects to Dagger. The factory has no fields, so one shared
 * instance serves every caller while each get() call constructs a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeeMoreHeaderContainer_Factory implements Factory<SeeMoreHeaderContainer> {
  @Override
  public SeeMoreHeaderContainer get() {
    // Uses the same path as the static newInstance(), so both ways of building stay in step.
    return newInstance();
  }

  public static SeeMoreHeaderContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeeMoreHeaderContainer newInstance() {
    return new SeeMoreHeaderContainer();
  }

  private static final class InstanceHolder {
    private static final SeeMoreHeaderContainer_Factory INSTANCE = new SeeMoreHeaderContainer_Factory();
  }
}
