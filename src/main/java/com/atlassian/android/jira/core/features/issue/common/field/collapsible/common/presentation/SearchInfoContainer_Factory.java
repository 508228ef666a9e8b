/*
 * Dagger factory for SearchInfoContainer: a dependency-free single factory whose get() delegates
 * to newInstance(), producing a separate container per call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchInfoContainer_Factory implements Factory<SearchInfoContainer> {
  @Override
  public SearchInfoContainer get() {
    return newInstance();
  }

  public static SearchInfoContainer_Factory create() {
    // The holder class makes this lazy, so no factory exists until this method is first called.
    return InstanceHolder.INSTANCE;
  }

  public static SearchInfoContainer newInstance() {
    return new SearchInfoContainer();
  }

  private static final class InstanceHolder {
    private static final SearchInfoContainer_Factory INSTANCE = new SearchInfoContainer_Factory();
  }
}
