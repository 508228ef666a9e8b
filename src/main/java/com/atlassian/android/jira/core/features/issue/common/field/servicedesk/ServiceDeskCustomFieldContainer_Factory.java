/*
 * Supplies ServiceDeskCustomFieldContainer objects to Dagger without needing any dependencies. A
 * single shared factory is handed out by create, and each get call builds a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.servicedesk;

import dagger.internal.Factory;

public final class ServiceDeskCustomFieldContainer_Factory implements Factory<ServiceDeskCustomFieldContainer> {
  @Override
  public ServiceDeskCustomFieldContainer get() {
    return newInstance();
  }

  public static ServiceDeskCustomFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceDeskCustomFieldContainer newInstance() {
    return new ServiceDeskCustomFieldContainer();
  }

  /**
   * The JVM initializes this holder on the first read of INSTANCE, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ServiceDeskCustomFieldContainer_Factory INSTANCE = new ServiceDeskCustomFieldContainer_Factory();
  }
}
