/*
 * Fills the injectable fields of an already-created FilterListFragment, as a Dagger
 * MembersInjector. injectMembers takes one value from each of seven providers and writes it into
 * the fragment. The Android injector goes through DaggerFragment_MembersInjector. The tracker,
 * error delegate, app preferences, filters adapter, view model and profile UI provider go through
 * this class's static inject methods. Those methods assign the fragment's fields directly, so the
 * fields must stay visible to this package and non-final for this class to compile. The fragment
 * is changed in place and nothing is returned.
 */
package com.atlassian.android.jira.core.features.filter.list;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.jira.feature.profile.ProfileUIProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FilterListFragment_MembersInjector implements MembersInjector<FilterListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<FiltersAdapter> filtersAdapterProvider;

  private final Provider<FilterViewModel> viewModelProvider;

  private final Provider<ProfileUIProvider> profileUIProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs,
   * once per provider per call.
   */
  public FilterListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<FiltersAdapter> filtersAdapterProvider,
      Provider<FilterViewModel> viewModelProvider,
      Provider<ProfileUIProvider> profileUIProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackerProvider = trackerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.filtersAdapterProvider = filtersAdapterProvider;
    this.viewModelProvider = viewModelProvider;
    this.profileUIProvider = profileUIProvider;
  }

  /**
   * Behaves the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FilterListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<FiltersAdapter> filtersAdapterProvider,
      Provider<FilterViewModel> viewModelProvider,
      Provider<ProfileUIProvider> profileUIProvider) {
    return new FilterListFragment_MembersInjector(androidInjectorProvider, trackerProvider, errorDelegateProvider, appPrefsProvider, filtersAdapterProvider, viewModelProvider, profileUIProvider);
  }

  @Override
  public void injectMembers(FilterListFragment instance) {
    // The Android injector field belongs to the fragment's DaggerFragment base, so it is set
    // through that base class's injector rather than a method here. It is written before any of
    // the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each following line resolves one provider and assigns one field, in the same order as the
    // constructor parameters. A provider that throws leaves the later fields unset.
    injectTracker(instance, trackerProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectFiltersAdapter(instance, filtersAdapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectProfileUIProvider(instance, profileUIProvider.get());
  }

  /**
   * Each static inject method assigns exactly one field, and its annotation names the fully
   * qualified field it targets. These methods can be called on their own to set a single field
   * without running injectMembers.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.list.FilterListFragment.tracker")
  public static void injectTracker(FilterListFragment instance, JiraUserEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.list.FilterListFragment.errorDelegate")
  public static void injectErrorDelegate(FilterListFragment instance, ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.list.FilterListFragment.appPrefs")
  public static void injectAppPrefs(FilterListFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  /**
   * The adapter is stored as a separate value from the view model. This class does not connect the
   * two; it only assigns each field.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.list.FilterListFragment.filtersAdapter")
  public static void injectFiltersAdapter(FilterListFragment instance,
      FiltersAdapter filtersAdapter) {
    instance.filtersAdapter = filtersAdapter;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.list.FilterListFragment.viewModel")
  public static void injectViewModel(FilterListFragment instance, FilterViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.list.FilterListFragment.profileUIProvider")
  public static void injectProfileUIProvider(FilterListFragment instance,
      ProfileUIProvider profileUIProvider) {
    instance.profileUIProvider = profileUIProvider;
  }
}
