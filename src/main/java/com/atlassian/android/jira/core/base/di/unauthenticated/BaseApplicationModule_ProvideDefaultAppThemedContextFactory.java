/*
 * Supplies an Android Context by passing the Application from its provider to the module's
 * provideDefaultAppThemedContext. The factory is typed as plain Context, so any qualifier that
 * sets it apart from other Context bindings lives outside this class.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideDefaultAppThemedContextFactory implements Factory<Context> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideDefaultAppThemedContextFactory(
      BaseApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideDefaultAppThemedContext(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideDefaultAppThemedContextFactory create(
      BaseApplicationModule module, Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideDefaultAppThemedContextFactory(module, applicationProvider);
  }

  public static Context provideDefaultAppThemedContext(BaseApplicationModule instance,
      Application application) {
    // The Application is fetched before the module call, and a null Context result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultAppThemedContext(application));
  }
}
