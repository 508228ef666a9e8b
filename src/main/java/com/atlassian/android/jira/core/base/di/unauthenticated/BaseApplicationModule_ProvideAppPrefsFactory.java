/*
 * Wraps Android SharedPreferences into the app's AppPrefs type through the module's
 * provideAppPrefs. The SharedPreferences instance is taken from its provider on each get() call.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.content.SharedPreferences;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {
  private final BaseApplicationModule module;

  /**
   * Which preferences instance this yields is decided by the bound provider, not by this factory.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public BaseApplicationModule_ProvideAppPrefsFactory(BaseApplicationModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(module, prefsProvider.get());
  }

  public static BaseApplicationModule_ProvideAppPrefsFactory create(BaseApplicationModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new BaseApplicationModule_ProvideAppPrefsFactory(module, prefsProvider);
  }

  public static AppPrefs provideAppPrefs(BaseApplicationModule instance, SharedPreferences prefs) {
    // A null AppPrefs from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefs(prefs));
  }
}
