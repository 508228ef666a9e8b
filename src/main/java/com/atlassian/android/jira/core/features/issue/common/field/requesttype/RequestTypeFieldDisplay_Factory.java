/*
 * Supplies new RequestTypeFieldDisplay objects with no dependencies. create returns one factory
 * held in a lazily built static holder.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype;

import dagger.internal.Factory;

public final class RequestTypeFieldDisplay_Factory implements Factory<RequestTypeFieldDisplay> {
  @Override
  public RequestTypeFieldDisplay get() {
    // Every call constructs a new display; only the factory itself is shared.
    return newInstance();
  }

  public static RequestTypeFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestTypeFieldDisplay newInstance() {
    return new RequestTypeFieldDisplay();
  }

  private static final class InstanceHolder {
    private static final RequestTypeFieldDisplay_Factory INSTANCE = new RequestTypeFieldDisplay_Factory();
  }
}
