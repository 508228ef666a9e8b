/*
 * Turns a GlobalSearchNavHostFragment into an UpNavigationManager by calling
 * GlobalSearchModule.Companion.provideUpNavigationManager. The fragment is taken from its Provider
 * on every get, and the result is null-checked before it is handed out.
 */
package com.atlassian.android.jira.core.features.project.di;

import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment;
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalSearchModule_Companion_ProvideUpNavigationManagerFactory implements Factory<UpNavigationManager> {
  private final Provider<GlobalSearchNavHostFragment> fragmentProvider;

  public GlobalSearchModule_Companion_ProvideUpNavigationManagerFactory(
      Provider<GlobalSearchNavHostFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UpNavigationManager get() {
    // Repeats the fragment lookup and the module call each time; nothing from an earlier call is
    // reused.
    return provideUpNavigationManager(fragmentProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static GlobalSearchModule_Companion_ProvideUpNavigationManagerFactory create(
      Provider<GlobalSearchNavHostFragment> fragmentProvider) {
    return new GlobalSearchModule_Companion_ProvideUpNavigationManagerFactory(fragmentProvider);
  }

  public static UpNavigationManager provideUpNavigationManager(
      GlobalSearchNavHostFragment fragment) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GlobalSearchModule.Companion.provideUpNavigationManager(fragment));
  }
}
