/*
 * Injects the fields of a FilterIssuesFragment once the fragment exists. The constructor stores
 * nine providers, and injectMembers then pulls one value from each and writes it into the
 * fragment. It starts with the Android injector held by DaggerFragment and continues with the
 * eight fields the fragment declares itself. Each per-field static method assigns one field
 * directly and carries an InjectedFieldSignature naming the exact field, which lets Dagger match
 * the method to the field it writes.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.jira.feature.issue.filter.FilterIssuesUIProvider;
import com.atlassian.android.jira.core.features.filter.FilterUtils;
import com.atlassian.jira.feature.issue.filter.IssuesListHelper;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FilterIssuesFragment_MembersInjector implements MembersInjector<FilterIssuesFragment> {
  /**
   * Feeds the DaggerFragment base-class field rather than a field of FilterIssuesFragment, so it
   * is set through DaggerFragment_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * The fragment receives its view model as a finished object;
   * FilterIssuesModule_Companion_ProvideFilterViewModelFactory is one class here that produces
   * this type.
   */
  private final Provider<FilterIssuesViewModel> viewModelProvider;

  private final Provider<PreFetchIssue> fetchIssueProvider;

  private final Provider<IssuesListHelper> issuesListHelperProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  /**
   * The provider is named issueFilterUIProvider but holds FilterIssuesUIProvider values.
   */
  private final Provider<FilterIssuesUIProvider> issueFilterUIProvider;

  /**
   * Every provider has a distinct type, so a misplaced argument here or in create fails to compile
   * rather than injecting a wrong value.
   */
  public FilterIssuesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<FilterIssuesViewModel> viewModelProvider,
      Provider<PreFetchIssue> fetchIssueProvider,
      Provider<IssuesListHelper> issuesListHelperProvider,
      Provider<FilterUtils> filterUtilsProvider,
      Provider<FilterIssuesUIProvider> issueFilterUIProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackerProvider = trackerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.issuesListHelperProvider = issuesListHelperProvider;
    this.filterUtilsProvider = filterUtilsProvider;
    this.issueFilterUIProvider = issueFilterUIProvider;
  }

  public static MembersInjector<FilterIssuesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<FilterIssuesViewModel> viewModelProvider,
      Provider<PreFetchIssue> fetchIssueProvider,
      Provider<IssuesListHelper> issuesListHelperProvider,
      Provider<FilterUtils> filterUtilsProvider,
      Provider<FilterIssuesUIProvider> issueFilterUIProvider) {
    return new FilterIssuesFragment_MembersInjector(androidInjectorProvider, trackerProvider, errorDelegateProvider, appPrefsProvider, viewModelProvider, fetchIssueProvider, issuesListHelperProvider, filterUtilsProvider, issueFilterUIProvider);
  }

  @Override
  public void injectMembers(FilterIssuesFragment instance) {
    // The base-class injector goes first so the fragment's Android injector is in place before its
    // own fields; each remaining call writes only its own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Every provider is asked once per injectMembers call; calling it again on the same fragment
    // overwrites all nine fields with newly requested values.
    injectTracker(instance, trackerProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectFetchIssue(instance, fetchIssueProvider.get());
    injectIssuesListHelper(instance, issuesListHelperProvider.get());
    injectFilterUtils(instance, filterUtilsProvider.get());
    injectIssueFilterUIProvider(instance, issueFilterUIProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.tracker")
  public static void injectTracker(FilterIssuesFragment instance, JiraUserEventTracker tracker) {
    // Because this assignment happens from outside the class, tracker, like every field set below,
    // must be at least package-visible in FilterIssuesFragment; making it private breaks this
    // injector.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.errorDelegate")
  public static void injectErrorDelegate(FilterIssuesFragment instance,
      ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.appPrefs")
  public static void injectAppPrefs(FilterIssuesFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.viewModel")
  public static void injectViewModel(FilterIssuesFragment instance,
      FilterIssuesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * PreFetchIssue lands in the field named fetchIssue; if that field is renamed, the annotation
   * string must keep naming it.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.fetchIssue")
  public static void injectFetchIssue(FilterIssuesFragment instance, PreFetchIssue fetchIssue) {
    instance.fetchIssue = fetchIssue;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.issuesListHelper")
  public static void injectIssuesListHelper(FilterIssuesFragment instance,
      IssuesListHelper issuesListHelper) {
    instance.issuesListHelper = issuesListHelper;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.filterUtils")
  public static void injectFilterUtils(FilterIssuesFragment instance, FilterUtils filterUtils) {
    instance.filterUtils = filterUtils;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.issueFilterUIProvider")
  public static void injectIssueFilterUIProvider(FilterIssuesFragment instance,
      FilterIssuesUIProvider issueFilterUIProvider) {
    // This is the last step of injection; nothing in this class checks for null, so a null from
    // the provider would be stored as is.
    instance.issueFilterUIProvider = issueFilterUIProvider;
  }
}
