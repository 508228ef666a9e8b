/*
 * Supplies the DateTimeProvider by calling the module's no-argument provideDateTimeProvider. The
 * factory keeps only the module and repeats the call on every get().
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAuthenticatedModule_ProvideDateTimeProviderFactory implements Factory<DateTimeProvider> {
  private final BaseAuthenticatedModule module;

  public BaseAuthenticatedModule_ProvideDateTimeProviderFactory(BaseAuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public DateTimeProvider get() {
    return provideDateTimeProvider(module);
  }

  public static BaseAuthenticatedModule_ProvideDateTimeProviderFactory create(
      BaseAuthenticatedModule module) {
    return new BaseAuthenticatedModule_ProvideDateTimeProviderFactory(module);
  }

  public static DateTimeProvider provideDateTimeProvider(BaseAuthenticatedModule instance) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeProvider());
  }
}
