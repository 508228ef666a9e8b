/*
 * Dagger factory that returns a new AdfDescriptionFieldDisplay from each get() call and takes no
 * dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import dagger.internal.Factory;

public final class AdfDescriptionFieldDisplay_Factory implements Factory<AdfDescriptionFieldDisplay> {
  @Override
  public AdfDescriptionFieldDisplay get() {
    return newInstance();
  }

  public static AdfDescriptionFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdfDescriptionFieldDisplay newInstance() {
    return new AdfDescriptionFieldDisplay();
  }

  /**
   * The single factory lives here and is built lazily on first use of create(), relying on class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final AdfDescriptionFieldDisplay_Factory INSTANCE = new AdfDescriptionFieldDisplay_Factory();
  }
}
