/*
 * Supplies LoginNavigationImpl objects to Dagger: create hands back one shared factory held in a
 * lazily loaded holder class, while get and newInstance build a fresh object on every call.
 */
package com.atlassian.android.jira.core.app.login;

import dagger.internal.Factory;

public final class LoginNavigationImpl_Factory implements Factory<LoginNavigationImpl> {
  @Override
  public LoginNavigationImpl get() {
    return newInstance();
  }

  public static LoginNavigationImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginNavigationImpl newInstance() {
    return new LoginNavigationImpl();
  }

  private static final class InstanceHolder {
    private static final LoginNavigationImpl_Factory INSTANCE = new LoginNavigationImpl_Factory();
  }
}
