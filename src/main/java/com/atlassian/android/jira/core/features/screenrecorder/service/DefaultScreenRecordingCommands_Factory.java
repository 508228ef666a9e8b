/*
 * Supplies DefaultScreenRecordingCommands to Dagger from an Application provider and an Account
 * provider. get() resolves both and calls newInstance(), which builds a new commands object on
 * every call. create() only stores the providers, so no dependency is resolved when the factory is
 * wired.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service;

import android.app.Application;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultScreenRecordingCommands_Factory implements Factory<DefaultScreenRecordingCommands> {
  private final Provider<Application> applicationProvider;

  private final Provider<Account> accountProvider;

  public DefaultScreenRecordingCommands_Factory(Provider<Application> applicationProvider,
      Provider<Account> accountProvider) {
    this.applicationProvider = applicationProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public DefaultScreenRecordingCommands get() {
    // Left-to-right argument evaluation means the application is fetched before the account, and a
    // failure in the first skips the second.
    return newInstance(applicationProvider.get(), accountProvider.get());
  }

  public static DefaultScreenRecordingCommands_Factory create(
      Provider<Application> applicationProvider, Provider<Account> accountProvider) {
    return new DefaultScreenRecordingCommands_Factory(applicationProvider, accountProvider);
  }

  public static DefaultScreenRecordingCommands newInstance(Application application,
      Account account) {
    return new DefaultScreenRecordingCommands(application, account);
  }
}
