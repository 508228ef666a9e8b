/*
 * Dagger Factory that supplies the Application returned by BaseApplicationModule.provideApp,
 * turning a null return into a NullPointerException through checkNotNullFromProvides. It holds
 * only the module and does not cache the result between get() calls.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideAppFactory implements Factory<Application> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideAppFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApp(module);
  }

  public static BaseApplicationModule_ProvideAppFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideAppFactory(module);
  }

  public static Application provideApp(BaseApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApp());
  }
}
