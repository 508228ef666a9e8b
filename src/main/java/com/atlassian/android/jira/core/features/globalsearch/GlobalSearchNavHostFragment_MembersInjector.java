/*
 * Fills the injected fields of a GlobalSearchNavHostFragment from four providers captured at
 * construction. The Android injector, the JsdProjectNavigation and the BoardlessProjectNavigation
 * are resolved once per injection and stored as values. The ProjectsTabNavigationViewModel is
 * instead handed over as its Provider, so the fragment decides when, and how often, to obtain the
 * view model. The setters assign fields directly, so those fields must be non-private.
 */
package com.atlassian.android.jira.core.features.globalsearch;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.jira.feature.project.boardless.BoardlessProjectNavigation;
import com.atlassian.jira.feature.project.impl.presentation.data.ProjectsTabNavigationViewModel;
import com.atlassian.jira.feature.project.servicedesk.JsdProjectNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GlobalSearchNavHostFragment_MembersInjector implements MembersInjector<GlobalSearchNavHostFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Unlike the other three, this provider itself reaches the fragment. No get is called on it
   * during injection.
   */
  private final Provider<ProjectsTabNavigationViewModel> viewModelProvider;

  private final Provider<JsdProjectNavigation> jsdProjectNavigatorProvider;

  private final Provider<BoardlessProjectNavigation> boardlessProjectNavigationProvider;

  public GlobalSearchNavHostFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProjectsTabNavigationViewModel> viewModelProvider,
      Provider<JsdProjectNavigation> jsdProjectNavigatorProvider,
      Provider<BoardlessProjectNavigation> boardlessProjectNavigationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.jsdProjectNavigatorProvider = jsdProjectNavigatorProvider;
    this.boardlessProjectNavigationProvider = boardlessProjectNavigationProvider;
  }

  public static MembersInjector<GlobalSearchNavHostFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProjectsTabNavigationViewModel> viewModelProvider,
      Provider<JsdProjectNavigation> jsdProjectNavigatorProvider,
      Provider<BoardlessProjectNavigation> boardlessProjectNavigationProvider) {
    return new GlobalSearchNavHostFragment_MembersInjector(androidInjectorProvider, viewModelProvider, jsdProjectNavigatorProvider, boardlessProjectNavigationProvider);
  }

  @Override
  public void injectMembers(GlobalSearchNavHostFragment instance) {
    // Sets the fragment's own androidInjector field directly, not through
    // DaggerFragment_MembersInjector as GlobalSearchFragment_MembersInjector does.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // Passing the Provider defers creating the view model until the fragment calls get, so none of
    // its dependencies are resolved during injection. Each later get follows the binding's scope,
    // which may give a new object per call.
    injectViewModelProvider(instance, viewModelProvider);
    injectJsdProjectNavigator(instance, jsdProjectNavigatorProvider.get());
    injectBoardlessProjectNavigation(instance, boardlessProjectNavigationProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment.androidInjector")
  public static void injectAndroidInjector(GlobalSearchNavHostFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Takes the Provider rather than a resolved value and, unlike the other setters here, has no
   * InjectedFieldSignature. The fragment keeps the provider and creates the view model only when
   * it asks for one.
   */
  public static void injectViewModelProvider(GlobalSearchNavHostFragment instance,
      Provider<ProjectsTabNavigationViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment.jsdProjectNavigator")
  public static void injectJsdProjectNavigator(GlobalSearchNavHostFragment instance,
      JsdProjectNavigation jsdProjectNavigator) {
    instance.jsdProjectNavigator = jsdProjectNavigator;
  }

  /**
   * Runs last in injectMembers, after the navigator and view model provider have been assigned.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment.boardlessProjectNavigation")
  public static void injectBoardlessProjectNavigation(GlobalSearchNavHostFragment instance,
      BoardlessProjectNavigation boardlessProjectNavigation) {
    instance.boardlessProjectNavigation = boardlessProjectNavigation;
  }
}
