/*
 * Turns a GlobalSearchNavHostFragment into a GlobalSearchNavigationManager by calling
 * GlobalSearchModule.Companion.provideNavigationManager. get fetches the fragment from its
 * Provider on each call, and the result passes a null check before it is returned.
 */
package com.atlassian.android.jira.core.features.project.di;

import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment;
import com.atlassian.jira.feature.home.GlobalSearchNavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalSearchModule_Companion_ProvideNavigationManagerFactory implements Factory<GlobalSearchNavigationManager> {
  private final Provider<GlobalSearchNavHostFragment> fragmentProvider;

  public GlobalSearchModule_Companion_ProvideNavigationManagerFactory(
      Provider<GlobalSearchNavHostFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GlobalSearchNavigationManager get() {
    // Uses a single input. Each call fetches the fragment again and delegates to the static
    // method.
    return provideNavigationManager(fragmentProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static GlobalSearchModule_Companion_ProvideNavigationManagerFactory create(
      Provider<GlobalSearchNavHostFragment> fragmentProvider) {
    return new GlobalSearchModule_Companion_ProvideNavigationManagerFactory(fragmentProvider);
  }

  public static GlobalSearchNavigationManager provideNavigationManager(
      GlobalSearchNavHostFragment fragment) {
    // Throws a NullPointerException when the module returns null, so the binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(GlobalSearchModule.Companion.provideNavigationManager(fragment));
  }
}
