/*
 * Builds DevelopmentSummaryContainer objects, which need no dependencies. One shared factory
 * instance serves every caller, while each get() call constructs a fresh container.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation;

import dagger.internal.Factory;

public final class DevelopmentSummaryContainer_Factory implements Factory<DevelopmentSummaryContainer> {
  @Override
  public DevelopmentSummaryContainer get() {
    return newInstance();
  }

  public static DevelopmentSummaryContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevelopmentSummaryContainer newInstance() {
    return new DevelopmentSummaryContainer();
  }

  /**
   * The nested holder class is initialized only on first access to INSTANCE, so the shared factory
   * is created lazily and once, with thread safety from the JVM's class initialization.
   */
  private static final class InstanceHolder {
    private static final DevelopmentSummaryContainer_Factory INSTANCE = new DevelopmentSummaryContainer_Factory();
  }
}
