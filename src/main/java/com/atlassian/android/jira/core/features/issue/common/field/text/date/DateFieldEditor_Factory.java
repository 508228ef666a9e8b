/*
 * Returns a new DateFieldEditor from each get() call. The editor needs no dependencies, so a
 * single stateless factory is shared through create().
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.date;

import dagger.internal.Factory;

public final class DateFieldEditor_Factory implements Factory<DateFieldEditor> {
  @Override
  public DateFieldEditor get() {
    return newInstance();
  }

  public static DateFieldEditor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateFieldEditor newInstance() {
    return new DateFieldEditor();
  }

  /**
   * INSTANCE is built lazily, on the first create() call, and the JVM guarantees it is initialised
   * once.
   */
  private static final class InstanceHolder {
    private static final DateFieldEditor_Factory INSTANCE = new DateFieldEditor_Factory();
  }
}
