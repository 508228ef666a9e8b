/*
 * Dagger factory for PriorityFieldDisplay, which takes no constructor arguments. create always
 * hands back the single factory kept in the holder class. get() delegates to newInstance, so every
 * call yields a fresh display.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority;

import dagger.internal.Factory;

public final class PriorityFieldDisplay_Factory implements Factory<PriorityFieldDisplay> {
  @Override
  public PriorityFieldDisplay get() {
    return newInstance();
  }

  public static PriorityFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriorityFieldDisplay newInstance() {
    return new PriorityFieldDisplay();
  }

  private static final class InstanceHolder {
    private static final PriorityFieldDisplay_Factory INSTANCE = new PriorityFieldDisplay_Factory();
  }
}
