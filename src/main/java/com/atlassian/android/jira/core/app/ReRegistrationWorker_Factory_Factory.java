/*
 * Supplies ReRegistrationWorker.Factory objects that are built around a PushRegistrations
 * dependency. get resolves the stored provider when called and passes the result to newInstance,
 * which runs the Factory constructor. The provider is held unresolved, so PushRegistrations is
 * only looked up when a Factory is requested, not when this class is created.
 */
package com.atlassian.android.jira.core.app;

import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReRegistrationWorker_Factory_Factory implements Factory<ReRegistrationWorker.Factory> {
  private final Provider<PushRegistrations> pushRegistrationsProvider;

  public ReRegistrationWorker_Factory_Factory(
      Provider<PushRegistrations> pushRegistrationsProvider) {
    this.pushRegistrationsProvider = pushRegistrationsProvider;
  }

  @Override
  public ReRegistrationWorker.Factory get() {
    // Each call builds a new ReRegistrationWorker.Factory; whether the PushRegistrations inside is
    // shared depends on how its provider is scoped.
    return newInstance(pushRegistrationsProvider.get());
  }

  public static ReRegistrationWorker_Factory_Factory create(
      Provider<PushRegistrations> pushRegistrationsProvider) {
    return new ReRegistrationWorker_Factory_Factory(pushRegistrationsProvider);
  }

  public static ReRegistrationWorker.Factory newInstance(PushRegistrations pushRegistrations) {
    return new ReRegistrationWorker.Factory(pushRegistrations);
  }
}
