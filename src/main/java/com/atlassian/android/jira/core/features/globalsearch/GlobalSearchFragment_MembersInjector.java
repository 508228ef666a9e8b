/*
 * Populates a GlobalSearchFragment's injected fields. injectMembers writes the Android injector
 * through DaggerFragment_MembersInjector, which only compiles because the fragment is a
 * DaggerFragment. It then sets the home UI provider and the search navigation manager through this
 * class's own static setters. Values come from the three providers captured at construction, with
 * one get each per injection.
 */
package com.atlassian.android.jira.core.features.globalsearch;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.jira.feature.home.GlobalSearchNavigationManager;
import com.atlassian.jira.feature.home.HomeUIProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GlobalSearchFragment_MembersInjector implements MembersInjector<GlobalSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeUIProvider> homeUIProvider;

  private final Provider<GlobalSearchNavigationManager> navigationManagerProvider;

  /**
   * Only stores the providers. Each one is resolved later, once per injectMembers call.
   */
  public GlobalSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeUIProvider> homeUIProvider,
      Provider<GlobalSearchNavigationManager> navigationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeUIProvider = homeUIProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<GlobalSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeUIProvider> homeUIProvider,
      Provider<GlobalSearchNavigationManager> navigationManagerProvider) {
    return new GlobalSearchFragment_MembersInjector(androidInjectorProvider, homeUIProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(GlobalSearchFragment instance) {
    // The inherited injector field is set first and the other two follow in order. An exception
    // from a later provider leaves the earlier fields already assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHomeUIProvider(instance, homeUIProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Static setters like this let a component assign one field without an injector object. The
   * annotation names the field being written, which must be non-private for the assignment.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.globalsearch.GlobalSearchFragment.homeUIProvider")
  public static void injectHomeUIProvider(GlobalSearchFragment instance, HomeUIProvider homeUIProvider) {
    instance.homeUIProvider = homeUIProvider;
  }

  /**
   * Overwrites any navigation manager already in the field with the supplied one.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.globalsearch.GlobalSearchFragment.navigationManager")
  public static void injectNavigationManager(GlobalSearchFragment instance,
      GlobalSearchNavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
