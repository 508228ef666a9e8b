/*
 * Creates the ErrorEventLogger by fetching the Application from its provider and handing it to the
 * module's provideErrorEventLogger. The static helper can also be called directly with an
 * Application already in hand, and it throws NullPointerException when the module returns null.
 * get() keeps no instance, so each call builds the logger again.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.app.Application;

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideErrorEventLoggerFactory implements Factory<ErrorEventLogger> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideErrorEventLoggerFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ErrorEventLogger get() {
    // The Application is looked up on every call instead of being captured once in the
    // constructor.
    return provideErrorEventLogger(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideErrorEventLoggerFactory create(
      BaseApplicationModule module, Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideErrorEventLoggerFactory(module, applicationProvider);
  }

  public static ErrorEventLogger provideErrorEventLogger(BaseApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorEventLogger(application));
  }
}
