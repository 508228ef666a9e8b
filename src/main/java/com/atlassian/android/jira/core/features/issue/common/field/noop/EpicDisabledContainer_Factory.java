/*
 * Supplies EpicDisabledContainer objects for Dagger. Having no dependencies, it shares one factory
 * from a lazily loaded holder class, yet each get still builds a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.noop;

import dagger.internal.Factory;

public final class EpicDisabledContainer_Factory implements Factory<EpicDisabledContainer> {
  @Override
  public EpicDisabledContainer get() {
    return newInstance();
  }

  public static EpicDisabledContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpicDisabledContainer newInstance() {
    return new EpicDisabledContainer();
  }

  private static final class InstanceHolder {
    private static final EpicDisabledContainer_Factory INSTANCE = new EpicDisabledContainer_Factory();
  }
}
