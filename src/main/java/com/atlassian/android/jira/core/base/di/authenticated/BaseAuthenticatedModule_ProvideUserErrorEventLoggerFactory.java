/*
 * Binds ErrorEventLogger to whatever BaseAuthenticatedModule.provideUserErrorEventLogger returns
 * when given a UserErrorEventLogger. Code that asks for the general ErrorEventLogger type
 * therefore gets the module's choice, resolved afresh on each get().
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.internal.util.error.UserErrorEventLogger;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideUserErrorEventLoggerFactory implements Factory<ErrorEventLogger> {
  private final BaseAuthenticatedModule module;

  /**
   * Source of the concrete UserErrorEventLogger passed to the module. It is resolved on each
   * get(), not at construction.
   */
  private final Provider<UserErrorEventLogger> loggerProvider;

  public BaseAuthenticatedModule_ProvideUserErrorEventLoggerFactory(BaseAuthenticatedModule module,
      Provider<UserErrorEventLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ErrorEventLogger get() {
    return provideUserErrorEventLogger(module, loggerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideUserErrorEventLoggerFactory create(
      BaseAuthenticatedModule module, Provider<UserErrorEventLogger> loggerProvider) {
    return new BaseAuthenticatedModule_ProvideUserErrorEventLoggerFactory(module, loggerProvider);
  }

  public static ErrorEventLogger provideUserErrorEventLogger(BaseAuthenticatedModule instance,
      UserErrorEventLogger logger) {
    // The declared return type is ErrorEventLogger, so callers see only that type. A null result
    // from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserErrorEventLogger(logger));
  }
}
