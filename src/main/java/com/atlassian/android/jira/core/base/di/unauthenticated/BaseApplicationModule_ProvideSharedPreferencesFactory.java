/*
 * Supplies Dagger with the app's SharedPreferences. The module obtains them from the Application,
 * which the factory takes from its provider on each get(). The Application is the only input, so
 * no account is involved.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideSharedPreferencesFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The application is read on every call, and the module is asked again each time.
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideSharedPreferencesFactory create(
      BaseApplicationModule module, Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(BaseApplicationModule instance,
      Application application) {
    // A null preferences object from the module fails here with Dagger's null check.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
