/*
 * Produces a ConfigureAppPrefsUseCase from an AppPrefs supplied by its provider and leaves
 * construction to the module's provideConfigureAppPrefsUseCase. AppPrefs is itself a module
 * binding, made from SharedPreferences by provideAppPrefs, so this use case is one step further
 * along the same preferences chain.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.util.android.ConfigureAppPrefsUseCase;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideConfigureAppPrefsUseCaseFactory implements Factory<ConfigureAppPrefsUseCase> {
  private final BaseApplicationModule module;

  private final Provider<AppPrefs> appPrefsProvider;

  public BaseApplicationModule_ProvideConfigureAppPrefsUseCaseFactory(BaseApplicationModule module,
      Provider<AppPrefs> appPrefsProvider) {
    this.module = module;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public ConfigureAppPrefsUseCase get() {
    // The AppPrefs provider is resolved before the module call, so any failure in obtaining
    // preferences happens before the use case is created.
    return provideConfigureAppPrefsUseCase(module, appPrefsProvider.get());
  }

  public static BaseApplicationModule_ProvideConfigureAppPrefsUseCaseFactory create(
      BaseApplicationModule module, Provider<AppPrefs> appPrefsProvider) {
    return new BaseApplicationModule_ProvideConfigureAppPrefsUseCaseFactory(module, appPrefsProvider);
  }

  public static ConfigureAppPrefsUseCase provideConfigureAppPrefsUseCase(
      BaseApplicationModule instance, AppPrefs appPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigureAppPrefsUseCase(appPrefs));
  }
}
