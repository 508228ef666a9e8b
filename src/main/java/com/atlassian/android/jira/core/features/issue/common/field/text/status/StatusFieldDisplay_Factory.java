/*
 * Supplies StatusFieldDisplay objects for Dagger: a single shared factory, reached through
 * create(), builds a new display on each get() call, since the constructor needs no arguments.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status;

import dagger.internal.Factory;

public final class StatusFieldDisplay_Factory implements Factory<StatusFieldDisplay> {
  @Override
  public StatusFieldDisplay get() {
    return newInstance();
  }

  public static StatusFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusFieldDisplay newInstance() {
    return new StatusFieldDisplay();
  }

  private static final class InstanceHolder {
    private static final StatusFieldDisplay_Factory INSTANCE = new StatusFieldDisplay_Factory();
  }
}
