/*
 * Produces a DeleteProject object from the current GlobalSearchNavHostFragment and a
 * ViewModelProvider.Factory by calling GlobalSearchModule.Companion.provideDeleteProject. The
 * instance get method fetches both inputs anew on each call. The static provideDeleteProject can
 * be used directly when the inputs are already at hand.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment;
import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalSearchModule_Companion_ProvideDeleteProjectFactory implements Factory<DeleteProject> {
  private final Provider<GlobalSearchNavHostFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public GlobalSearchModule_Companion_ProvideDeleteProjectFactory(Provider<GlobalSearchNavHostFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * No instance is kept, so every call reaches the module method again with whatever the two
   * Providers return at that moment.
   */
  @Override
  public DeleteProject get() {
    return provideDeleteProject(fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, adding no validation of the Providers.
   */
  public static GlobalSearchModule_Companion_ProvideDeleteProjectFactory create(
      Provider<GlobalSearchNavHostFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new GlobalSearchModule_Companion_ProvideDeleteProjectFactory(fragmentProvider, factoryProvider);
  }

  public static DeleteProject provideDeleteProject(GlobalSearchNavHostFragment fragment,
      ViewModelProvider.Factory factory) {
    // A null result from the module method becomes a NullPointerException here instead of a null
    // DeleteProject.
    return Preconditions.checkNotNullFromProvides(GlobalSearchModule.Companion.provideDeleteProject(fragment, factory));
  }
}
