/*
 * Builds IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl for Dagger from three providers:
 * GetSessionTimeout, TimeProvider and SessionTimeoutAlarmRepository. get() reads all three and
 * passes them, in that order, to newInstance, which only calls the constructor. create wraps the
 * providers for the object graph, and newInstance serves callers that already hold the three
 * values.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeout;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepository;
import com.atlassian.mobilekit.time.TimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl from its dependencies; a new one on each call.
 */
public final class IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory implements Factory<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> {
  /**
   * Source of the GetSessionTimeout passed first to the constructor.
   */
  private final Provider<GetSessionTimeout> getSessionTimeoutProvider;

  /**
   * Supplies the TimeProvider, the second constructor argument.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * Supplies the alarm repository, passed last.
   */
  private final Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider;

  public IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory(Provider<GetSessionTimeout> getSessionTimeoutProvider, Provider<TimeProvider> timeProviderProvider, Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider) {
    this.getSessionTimeoutProvider = getSessionTimeoutProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.sessionTimeoutAlarmRepositoryProvider = sessionTimeoutAlarmRepositoryProvider;
  }

  @Override
  public IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl get() {
    // Each provider is read on every call, in constructor order, so sharing between instances
    // depends on the providers.
    return newInstance(getSessionTimeoutProvider.get(), timeProviderProvider.get(), sessionTimeoutAlarmRepositoryProvider.get());
  }

  public static IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory create(Provider<GetSessionTimeout> getSessionTimeoutProvider, Provider<TimeProvider> timeProviderProvider, Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider) {
    return new IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory(getSessionTimeoutProvider, timeProviderProvider, sessionTimeoutAlarmRepositoryProvider);
  }

  /**
   * The argument order must match the constructor, because two swapped arguments of different
   * types would not compile.
   */
  public static IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl newInstance(GetSessionTimeout getSessionTimeout, TimeProvider timeProvider, SessionTimeoutAlarmRepository sessionTimeoutAlarmRepository) {
    return new IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl(getSessionTimeout, timeProvider, sessionTimeoutAlarmRepository);
  }
}
