/*
 * Supplies MultiUserContainer objects to Dagger without dependencies; create() hands out one
 * shared factory, while each get() or newInstance() call builds a fresh container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi;

import dagger.internal.Factory;

public final class MultiUserContainer_Factory implements Factory<MultiUserContainer> {
  @Override
  public MultiUserContainer get() {
    return newInstance();
  }

  public static MultiUserContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiUserContainer newInstance() {
    return new MultiUserContainer();
  }

  /**
   * Holder class delays building the shared factory until create() first runs, with JVM class
   * initialisation making that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final MultiUserContainer_Factory INSTANCE = new MultiUserContainer_Factory();
  }
}
