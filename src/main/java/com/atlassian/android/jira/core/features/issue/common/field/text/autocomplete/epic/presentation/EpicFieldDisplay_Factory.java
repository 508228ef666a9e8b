/*
 * Builds EpicFieldDisplay objects, which need no dependencies; get() and newInstance() return a
 * new one on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation;

import dagger.internal.Factory;

public final class EpicFieldDisplay_Factory implements Factory<EpicFieldDisplay> {
  @Override
  public EpicFieldDisplay get() {
    return newInstance();
  }

  public static EpicFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpicFieldDisplay newInstance() {
    return new EpicFieldDisplay();
  }

  /**
   * Loaded on the first create() call, so the one shared factory is built lazily and thread-safely
   * by class initialisation.
   */
  private static final class InstanceHolder {
    private static final EpicFieldDisplay_Factory INSTANCE = new EpicFieldDisplay_Factory();
  }
}
