/*
 * Supplies Dagger with an UpNavigationManager built from a ParentProjectsFragment and a
 * ViewModelProvider.Factory. Each get() reads both providers and hands the values to
 * ProjectNavigationModule.Companion.provideUpNavigationManager. The static
 * provideUpNavigationManager can also be called directly with values that are already resolved.
 * Nothing is cached here, so every get() runs the module method again.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;
import com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectNavigationModule_Companion_ProvideUpNavigationManagerFactory implements Factory<UpNavigationManager> {
  private final Provider<ParentProjectsFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ProjectNavigationModule_Companion_ProvideUpNavigationManagerFactory(
      Provider<ParentProjectsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UpNavigationManager get() {
    // Both providers are read again on every call, so whether the same fragment or factory comes
    // back depends only on how those providers were scoped.
    return provideUpNavigationManager(fragmentProvider.get(), factoryProvider.get());
  }

  public static ProjectNavigationModule_Companion_ProvideUpNavigationManagerFactory create(
      Provider<ParentProjectsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ProjectNavigationModule_Companion_ProvideUpNavigationManagerFactory(fragmentProvider, factoryProvider);
  }

  public static UpNavigationManager provideUpNavigationManager(
      ParentProjectsFragment fragment, ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null manager is never handed to a consumer.
    return Preconditions.checkNotNullFromProvides(ProjectNavigationModule.Companion.provideUpNavigationManager(fragment, factory));
  }
}
