/*
 * Supplies FooterContainer objects to Dagger through a single stateless factory whose get()
 * constructs a new FooterContainer on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FooterContainer_Factory implements Factory<FooterContainer> {
  @Override
  public FooterContainer get() {
    return newInstance();
  }

  public static FooterContainer_Factory create() {
    // No allocation here; the shared holder instance is returned.
    return InstanceHolder.INSTANCE;
  }

  public static FooterContainer newInstance() {
    return new FooterContainer();
  }

  private static final class InstanceHolder {
    private static final FooterContainer_Factory INSTANCE = new FooterContainer_Factory();
  }
}
