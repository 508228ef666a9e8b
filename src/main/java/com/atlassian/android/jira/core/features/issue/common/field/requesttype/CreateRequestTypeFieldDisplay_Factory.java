/*
 * Supplies new CreateRequestTypeFieldDisplay objects, which take no dependencies. One factory
 * instance is shared through the holder class.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype;

import dagger.internal.Factory;

public final class CreateRequestTypeFieldDisplay_Factory implements Factory<CreateRequestTypeFieldDisplay> {
  @Override
  public CreateRequestTypeFieldDisplay get() {
    return newInstance();
  }

  /**
   * Returns the shared factory rather than a new one, since the factory holds no state.
   */
  public static CreateRequestTypeFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateRequestTypeFieldDisplay newInstance() {
    return new CreateRequestTypeFieldDisplay();
  }

  private static final class InstanceHolder {
    private static final CreateRequestTypeFieldDisplay_Factory INSTANCE = new CreateRequestTypeFieldDisplay_Factory();
  }
}
