/*
 * Builds PushReRegistrationPrefsImpl, which takes no inputs, through one shared factory from
 * InstanceHolder. Each get() makes a new object, but all of them read and write the same
 * process-wide flag.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.domain;

import dagger.internal.Factory;

public final class PushReRegistrationPrefsImpl_Factory implements Factory<PushReRegistrationPrefsImpl> {
  @Override
  public PushReRegistrationPrefsImpl get() {
    return newInstance();
  }

  public static PushReRegistrationPrefsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushReRegistrationPrefsImpl newInstance() {
    return new PushReRegistrationPrefsImpl();
  }

  private static final class InstanceHolder {
    private static final PushReRegistrationPrefsImpl_Factory INSTANCE = new PushReRegistrationPrefsImpl_Factory();
  }
}
