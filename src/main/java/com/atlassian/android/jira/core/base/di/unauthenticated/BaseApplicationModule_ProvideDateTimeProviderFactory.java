/*
 * Returns the module's DateTimeProvider. The module method takes no arguments, so this factory
 * needs nothing beyond the module and calls it again on every get().
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideDateTimeProviderFactory implements Factory<DateTimeProvider> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideDateTimeProviderFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public DateTimeProvider get() {
    return provideDateTimeProvider(module);
  }

  public static BaseApplicationModule_ProvideDateTimeProviderFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideDateTimeProviderFactory(module);
  }

  public static DateTimeProvider provideDateTimeProvider(BaseApplicationModule instance) {
    // A null return throws a NullPointerException instead of reaching callers such as the account
    // repository factory, which takes a DateTimeProvider argument.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeProvider());
  }
}
