/*
 * Gives Dagger a fresh DateTimeFieldEditor on every get() call. No dependencies are needed, so one
 * factory object with no state is shared through create().
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.datetime;

import dagger.internal.Factory;

public final class DateTimeFieldEditor_Factory implements Factory<DateTimeFieldEditor> {
  @Override
  public DateTimeFieldEditor get() {
    return newInstance();
  }

  public static DateTimeFieldEditor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFieldEditor newInstance() {
    return new DateTimeFieldEditor();
  }

  /**
   * Holder idiom: loading this class on the first create() call builds INSTANCE, and the JVM runs
   * that step once.
   */
  private static final class InstanceHolder {
    private static final DateTimeFieldEditor_Factory INSTANCE = new DateTimeFieldEditor_Factory();
  }
}
