/*
 * Supplies HeaderContainer objects through Dagger's Factory interface. create() always returns the
 * same factory, and get() returns a new HeaderContainer each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeaderContainer_Factory implements Factory<HeaderContainer> {
  @Override
  public HeaderContainer get() {
    return newInstance();
  }

  public static HeaderContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaderContainer newInstance() {
    return new HeaderContainer();
  }

  private static final class InstanceHolder {
    /**
     * Initialized by the JVM only when create() first reads it.
     */
    private static final HeaderContainer_Factory INSTANCE = new HeaderContainer_Factory();
  }
}
