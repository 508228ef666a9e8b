/*
 * Fills the six injected fields of an IssuesTabFragment. The constructor captures one provider per
 * field. injectMembers takes one value from each provider and writes it through the matching
 * static setter. A component can also call those setters directly to assign a single field without
 * building this injector. Each field stays null until injection runs, so the fragment must not
 * read them earlier.
 */
package com.atlassian.android.jira.core.features.filter.tab;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.jira.feature.issue.filter.IssueFilterUIProvider;
import com.atlassian.jira.feature.profile.ProfileUIProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.jira.jwm.JwmFeatureFlagsConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IssuesTabFragment_MembersInjector implements MembersInjector<IssuesTabFragment> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  /**
   * The binding in IssuesTabModule_Companion_ProvideFilterViewModelFactory takes the fragment
   * itself as an input. Resolving this provider therefore relies on the IssuesTabFragment instance
   * already being available in the injecting subcomponent.
   */
  private final Provider<IssuesTabViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IssueFilterUIProvider> issueFilterUIProvider;

  private final Provider<JwmFeatureFlagsConfig> jwmFeatureFlagsConfigProvider;

  private final Provider<ProfileUIProvider> profileUIProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until injectMembers runs.
   */
  public IssuesTabFragment_MembersInjector(Provider<JiraUserEventTracker> trackerProvider,
      Provider<IssuesTabViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IssueFilterUIProvider> issueFilterUIProvider,
      Provider<JwmFeatureFlagsConfig> jwmFeatureFlagsConfigProvider,
      Provider<ProfileUIProvider> profileUIProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.issueFilterUIProvider = issueFilterUIProvider;
    this.jwmFeatureFlagsConfigProvider = jwmFeatureFlagsConfigProvider;
    this.profileUIProvider = profileUIProvider;
  }

  public static MembersInjector<IssuesTabFragment> create(
      Provider<JiraUserEventTracker> trackerProvider, Provider<IssuesTabViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IssueFilterUIProvider> issueFilterUIProvider,
      Provider<JwmFeatureFlagsConfig> jwmFeatureFlagsConfigProvider,
      Provider<ProfileUIProvider> profileUIProvider) {
    return new IssuesTabFragment_MembersInjector(trackerProvider, viewModelProvider,
        androidInjectorProvider, issueFilterUIProvider, jwmFeatureFlagsConfigProvider, profileUIProvider);
  }

  /**
   * Calls get once on each provider per injection. Unscoped bindings therefore give this fragment
   * fresh objects, while scoped ones give shared objects. If a provider throws, injection stops
   * partway and the later fields stay unset.
   */
  @Override
  public void injectMembers(IssuesTabFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectIssueFilterUIProvider(instance, issueFilterUIProvider.get());
    injectJwmFeatureFlagsConfig(instance, jwmFeatureFlagsConfigProvider.get());
    injectProfileUIProvider(instance, profileUIProvider.get());
  }

  /**
   * The annotation records the fully qualified target field name that Dagger's tooling matches to
   * this setter. The direct assignment requires the field to be non-private.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment.tracker")
  public static void injectTracker(IssuesTabFragment instance, JiraUserEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment.viewModel")
  public static void injectViewModel(IssuesTabFragment instance, IssuesTabViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the fragment's own androidInjector field directly, rather than through a DaggerFragment
   * helper as GlobalSearchFragment_MembersInjector does. The dispatcher maps classes to the
   * injector factories bound in the fragment's component.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment.androidInjector")
  public static void injectAndroidInjector(IssuesTabFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Sets the IssueFilterUIProvider field by plain assignment. Any value already in the field is
   * overwritten.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment.issueFilterUIProvider")
  public static void injectIssueFilterUIProvider(IssuesTabFragment instance,
      IssueFilterUIProvider issueFilterUIProvider) {
    instance.issueFilterUIProvider = issueFilterUIProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment.jwmFeatureFlagsConfig")
  public static void injectJwmFeatureFlagsConfig(IssuesTabFragment instance,
      JwmFeatureFlagsConfig jwmFeatureFlagsConfig) {
    instance.jwmFeatureFlagsConfig = jwmFeatureFlagsConfig;
  }

  /**
   * This is the last of the six setters. In injectMembers it runs after the others, so a failure
   * in an earlier provider means it never runs.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.filter.tab.IssuesTabFragment.profileUIProvider")
  public static void injectProfileUIProvider(IssuesTabFragment instance,
      ProfileUIProvider profileUIProvider) {
    instance.profileUIProvider = profileUIProvider;
  }
}
