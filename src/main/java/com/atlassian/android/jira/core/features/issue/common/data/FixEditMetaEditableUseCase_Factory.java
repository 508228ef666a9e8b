/*
 * Supplies FixEditMetaEditableUseCase objects, which take no dependencies. create() always returns
 * one shared factory, while every get() still builds a new use case.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

public final class FixEditMetaEditableUseCase_Factory implements Factory<FixEditMetaEditableUseCase> {
  @Override
  public FixEditMetaEditableUseCase get() {
    return newInstance();
  }

  public static FixEditMetaEditableUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FixEditMetaEditableUseCase newInstance() {
    return new FixEditMetaEditableUseCase();
  }

  /**
   * The JVM initialises this holder only on first access from create(), so the single factory is
   * made lazily and exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final FixEditMetaEditableUseCase_Factory INSTANCE = new FixEditMetaEditableUseCase_Factory();
  }
}
