/*
 * Dagger factory for DefaultApdexTimers, which takes no dependencies.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex;

import dagger.internal.Factory;

public final class DefaultApdexTimers_Factory implements Factory<DefaultApdexTimers> {
  @Override
  public DefaultApdexTimers get() {
    return newInstance();
  }

  public static DefaultApdexTimers_Factory create() {
    // The factory holds no state, so create returns a single shared instance that InstanceHolder
    // creates lazily; get still builds a new DefaultApdexTimers on each call.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultApdexTimers newInstance() {
    return new DefaultApdexTimers();
  }

  private static final class InstanceHolder {
    private static final DefaultApdexTimers_Factory INSTANCE = new DefaultApdexTimers_Factory();
  }
}
