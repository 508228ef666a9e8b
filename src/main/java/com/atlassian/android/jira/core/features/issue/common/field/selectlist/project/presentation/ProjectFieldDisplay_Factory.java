/*
 * Dagger factory for ProjectFieldDisplay, which has no dependencies. create returns a single
 * factory kept in a lazily loaded holder class. Each get() goes through newInstance and so
 * constructs a new display.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation;

import dagger.internal.Factory;

public final class ProjectFieldDisplay_Factory implements Factory<ProjectFieldDisplay> {
  @Override
  public ProjectFieldDisplay get() {
    return newInstance();
  }

  public static ProjectFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectFieldDisplay newInstance() {
    return new ProjectFieldDisplay();
  }

  private static final class InstanceHolder {
    private static final ProjectFieldDisplay_Factory INSTANCE = new ProjectFieldDisplay_Factory();
  }
}
