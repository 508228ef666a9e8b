/*
 * Supplies the DeleteProject dependency for graphs built around ParentProjectsFragment. Each get
 * resolves the fragment and a ViewModelProvider.Factory and passes both to
 * ProjectNavigationModule.Companion.provideDeleteProject. The result is returned unchanged once it
 * passes a null check.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment;
import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectNavigationModule_Companion_ProvideDeleteProjectFactory implements Factory<DeleteProject> {
  private final Provider<ParentProjectsFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ProjectNavigationModule_Companion_ProvideDeleteProjectFactory(
      Provider<ParentProjectsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DeleteProject get() {
    // Both providers are resolved again on each call, fragment first, so this factory keeps no
    // DeleteProject between calls.
    return provideDeleteProject(fragmentProvider.get(), factoryProvider.get());
  }

  public static ProjectNavigationModule_Companion_ProvideDeleteProjectFactory create(
      Provider<ParentProjectsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ProjectNavigationModule_Companion_ProvideDeleteProjectFactory(fragmentProvider, factoryProvider);
  }

  public static DeleteProject provideDeleteProject(ParentProjectsFragment fragment,
      ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides turns a null from the companion method into a NullPointerException,
    // so the failure shows up at injection time.
    return Preconditions.checkNotNullFromProvides(ProjectNavigationModule.Companion.provideDeleteProject(fragment, factory));
  }
}
