/*
 * Provides SummaryFieldContainer instances to Dagger through one shared factory that takes no
 * arguments and whose get() constructs a fresh container on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation;

import dagger.internal.Factory;

public final class SummaryFieldContainer_Factory implements Factory<SummaryFieldContainer> {
  @Override
  public SummaryFieldContainer get() {
    return newInstance();
  }

  public static SummaryFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryFieldContainer newInstance() {
    return new SummaryFieldContainer();
  }

  /**
   * The holder class loads on the first create(), so the shared factory is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final SummaryFieldContainer_Factory INSTANCE = new SummaryFieldContainer_Factory();
  }
}
