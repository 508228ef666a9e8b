/*
 * Supplies NoOpFieldEditor objects for Dagger via a single factory stored in a lazily initialized
 * holder class. get and newInstance both construct a new editor on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.noop;

import dagger.internal.Factory;

public final class NoOpFieldEditor_Factory implements Factory<NoOpFieldEditor> {
  @Override
  public NoOpFieldEditor get() {
    return newInstance();
  }

  public static NoOpFieldEditor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpFieldEditor newInstance() {
    return new NoOpFieldEditor();
  }

  private static final class InstanceHolder {
    private static final NoOpFieldEditor_Factory INSTANCE = new NoOpFieldEditor_Factory();
  }
}
