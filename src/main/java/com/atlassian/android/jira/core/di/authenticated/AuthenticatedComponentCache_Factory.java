/*
 * Gives Dagger one shared factory for AuthenticatedComponentCache, and each get() builds a new
 * cache through the no-argument constructor.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;

public final class AuthenticatedComponentCache_Factory implements Factory<AuthenticatedComponentCache> {
  @Override
  public AuthenticatedComponentCache get() {
    return newInstance();
  }

  public static AuthenticatedComponentCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticatedComponentCache newInstance() {
    return new AuthenticatedComponentCache();
  }

  /**
   * Lazy holder: the shared factory is created on the first create() call, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AuthenticatedComponentCache_Factory INSTANCE = new AuthenticatedComponentCache_Factory();
  }
}
