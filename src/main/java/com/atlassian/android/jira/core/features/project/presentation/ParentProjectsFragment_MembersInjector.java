/*
 * Fills the injectable members of a ParentProjectsFragment once the fragment exists. injectMembers
 * reads each of the five providers once, in a fixed order. It assigns four fields directly, then
 * passes the ViewModelProvider.Factory through the fragment's setViewModelFactory method. Those
 * four fields are written from outside the class, so they cannot be private. The static inject
 * methods let other injectors or tests set one member at a time.
 */
package com.atlassian.android.jira.core.features.project.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ParentProjectsFragment_MembersInjector implements MembersInjector<ParentProjectsFragment> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  /**
   * A DispatchingAndroidInjector injects objects whose classes are registered in its map of
   * subcomponent factories. The fragment holds one of these so that objects it hosts can be
   * injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This is a factory type, not a fragment, so the fragment decides when to build a
   * BoardlessProjectFragment and how many.
   */
  private final Provider<BoardlessProjectFragment.Factory> boardlessFragmentFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The parameter order matches what create() passes and the order used in injectMembers.
   */
  public ParentProjectsFragment_MembersInjector(
      Provider<AppPrefs> appPrefsProvider,
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BoardlessProjectFragment.Factory> boardlessFragmentFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.boardlessFragmentFactoryProvider = boardlessFragmentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A component calls create() once and reuses the returned injector for every
   * ParentProjectsFragment it injects.
   */
  public static MembersInjector<ParentProjectsFragment> create(
      Provider<AppPrefs> appPrefsProvider,
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BoardlessProjectFragment.Factory> boardlessFragmentFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParentProjectsFragment_MembersInjector(appPrefsProvider, authenticatedSharedPrefsProvider, androidInjectorProvider, boardlessFragmentFactoryProvider, viewModelFactoryProvider);
  }

  /**
   * Members are null until this runs, so the fragment must not touch them before it is injected.
   */
  @Override
  public void injectMembers(ParentProjectsFragment instance) {
    // Fields are assigned before the setter is called. This follows the JSR-330 rule that fields
    // are injected before methods, so setViewModelFactory can already read the four fields.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectAuthenticatedSharedPrefs(instance, authenticatedSharedPrefsProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBoardlessFragmentFactory(instance, boardlessFragmentFactoryProvider.get());
    // The view model factory is injected through a method, so whatever the setter does with the
    // value runs during injection.
    injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation string names the exact field being written, so renaming the field means
   * updating this string to match.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment.appPrefs")
  public static void injectAppPrefs(ParentProjectsFragment instance, AppPrefs appPrefs) {
    // This is a plain assignment with no null check, so a provider that returns null leaves the
    // field null.
    instance.appPrefs = appPrefs;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment.authenticatedSharedPrefs")
  public static void injectAuthenticatedSharedPrefs(ParentProjectsFragment instance,
      AuthenticatedSharedPrefs authenticatedSharedPrefs) {
    // The value comes from a provider of its own, independent of appPrefs, even though both hold
    // preferences.
    instance.authenticatedSharedPrefs = authenticatedSharedPrefs;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment.androidInjector")
  public static void injectAndroidInjector(ParentProjectsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This holds the same injector type that dagger.android uses, so any class registered in its
    // map can be injected through the fragment.
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment.boardlessFragmentFactory")
  public static void injectBoardlessFragmentFactory(ParentProjectsFragment instance,
      BoardlessProjectFragment.Factory boardlessFragmentFactory) {
    // Stored as given, and used later to create boardless project fragments.
    instance.boardlessFragmentFactory = boardlessFragmentFactory;
  }

  /**
   * There is no InjectedFieldSignature here because the target is a setter method, not a field.
   */
  public static void injectSetViewModelFactory(ParentProjectsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
