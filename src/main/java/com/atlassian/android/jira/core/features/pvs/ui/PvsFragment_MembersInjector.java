/*
 * Fills the dependency fields of a PvsFragment. It holds nineteen providers, and injectMembers
 * takes a value from each and writes it into the matching fragment field through a static helper.
 * The helpers assign the fields directly, so none of those fields can be private. Each helper's
 * @InjectedFieldSignature names the field it sets. Every field gets a resolved instance except
 * viewModelProvider, which receives the provider itself. The fields stay unset until injection
 * runs, so it must happen before the fragment uses any of them.
 */
package com.atlassian.android.jira.core.features.pvs.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.jira.feature.approvals.ApprovalsTabUIProvider;
import com.atlassian.jira.feature.backlog.BacklogNavigation;
import com.atlassian.jira.feature.board.BoardNavigation;
import com.atlassian.jira.feature.project.impl.pvs.ui.ParallelSprintsConfig;
import com.atlassian.jira.feature.project.impl.pvs.ui.ProjectTabNavigation;
import com.atlassian.android.jira.core.features.pvs.ui.PvsViewModel;
import com.atlassian.jira.feature.releases.ReleasesUIProvider;
import com.atlassian.jira.feature.reports.charts.ReportsUIProvider;
import com.atlassian.jira.feature.timeline.TimelineFragmentUIProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.jira.jwm.JwmFeatureFlagsConfig;
import com.atlassian.jira.jwm.forms.FormsTabUIProvider;
import com.atlassian.jira.jwm.summarytab.SummaryTabUIProvider;
import com.atlassian.jira.jwm.theme.backgroundview.JwmLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PvsFragment_MembersInjector implements MembersInjector<PvsFragment> {
  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<UpNavigationManager> upNavigationManagerProvider;

  /**
   * Yields a DispatchingAndroidInjector<Object>, which routes each injection request by the class
   * of the object being injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<ParallelSprintsConfig> parallelSprintsConfigProvider;

  /**
   * Unlike the other providers, this one is handed to the fragment uncalled.
   */
  private final Provider<PvsViewModel> viewModelProvider;

  private final Provider<SummaryTabUIProvider> summaryTabUIProvider;

  private final Provider<ApprovalsTabUIProvider> approvalsTabUIProvider;

  private final Provider<ProjectTabNavigation> projectTabNavigationProvider;

  private final Provider<FormsTabUIProvider> formsTabUIProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<TimelineFragmentUIProvider> timelineFragmentUIProvider;

  private final Provider<ReportsUIProvider> reportsUIProvider;

  private final Provider<ReleasesUIProvider> releasesUIProvider;

  private final Provider<BoardNavigation> boardNavigationProvider;

  private final Provider<BacklogNavigation> backlogNavigationProvider;

  private final Provider<JwmLoader> jwmLoaderProvider;

  private final Provider<JwmFeatureFlagsConfig> jwmFeatureFlagsConfigProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public PvsFragment_MembersInjector(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<ParallelSprintsConfig> parallelSprintsConfigProvider,
      Provider<PvsViewModel> viewModelProvider,
      Provider<SummaryTabUIProvider> summaryTabUIProvider,
      Provider<ApprovalsTabUIProvider> approvalsTabUIProvider,
      Provider<ProjectTabNavigation> projectTabNavigationProvider,
      Provider<FormsTabUIProvider> formsTabUIProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<TimelineFragmentUIProvider> timelineFragmentUIProvider,
      Provider<ReportsUIProvider> reportsUIProvider,
      Provider<ReleasesUIProvider> releasesUIProvider,
      Provider<BoardNavigation> boardNavigationProvider,
      Provider<BacklogNavigation> backlogNavigationProvider,
      Provider<JwmLoader> jwmLoaderProvider,
      Provider<JwmFeatureFlagsConfig> jwmFeatureFlagsConfigProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.upNavigationManagerProvider = upNavigationManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.parallelSprintsConfigProvider = parallelSprintsConfigProvider;
    this.viewModelProvider = viewModelProvider;
    this.summaryTabUIProvider = summaryTabUIProvider;
    this.approvalsTabUIProvider = approvalsTabUIProvider;
    this.projectTabNavigationProvider = projectTabNavigationProvider;
    this.formsTabUIProvider = formsTabUIProvider;
    this.trackerProvider = trackerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.timelineFragmentUIProvider = timelineFragmentUIProvider;
    this.reportsUIProvider = reportsUIProvider;
    this.releasesUIProvider = releasesUIProvider;
    this.boardNavigationProvider = boardNavigationProvider;
    this.backlogNavigationProvider = backlogNavigationProvider;
    this.jwmLoaderProvider = jwmLoaderProvider;
    this.jwmFeatureFlagsConfigProvider = jwmFeatureFlagsConfigProvider;
  }

  /**
   * Every parameter has a distinct Provider type. Passing two in the wrong order therefore fails
   * to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<PvsFragment> create(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<ParallelSprintsConfig> parallelSprintsConfigProvider,
      Provider<PvsViewModel> viewModelProvider,
      Provider<SummaryTabUIProvider> summaryTabUIProvider,
      Provider<ApprovalsTabUIProvider> approvalsTabUIProvider,
      Provider<ProjectTabNavigation> projectTabNavigationProvider,
      Provider<FormsTabUIProvider> formsTabUIProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<TimelineFragmentUIProvider> timelineFragmentUIProvider,
      Provider<ReportsUIProvider> reportsUIProvider,
      Provider<ReleasesUIProvider> releasesUIProvider,
      Provider<BoardNavigation> boardNavigationProvider,
      Provider<BacklogNavigation> backlogNavigationProvider,
      Provider<JwmLoader> jwmLoaderProvider,
      Provider<JwmFeatureFlagsConfig> jwmFeatureFlagsConfigProvider) {
    return new PvsFragment_MembersInjector(errorDelegateProvider, upNavigationManagerProvider, androidInjectorProvider, appInteractionRepositoryProvider, parallelSprintsConfigProvider, viewModelProvider, summaryTabUIProvider, approvalsTabUIProvider, projectTabNavigationProvider, formsTabUIProvider, trackerProvider, applicationScopeProvider, timelineFragmentUIProvider, reportsUIProvider, releasesUIProvider, boardNavigationProvider, backlogNavigationProvider, jwmLoaderProvider, jwmFeatureFlagsConfigProvider);
  }

  /**
   * Resolves the providers in declaration order and calls get() once on each per injection, except
   * viewModelProvider, which is never called here. Each result is assigned before the next
   * provider is asked. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(PvsFragment instance) {
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectUpNavigationManager(instance, upNavigationManagerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppInteractionRepository(instance, appInteractionRepositoryProvider.get());
    injectParallelSprintsConfig(instance, parallelSprintsConfigProvider.get());
    // Passes the provider rather than an instance, so the fragment decides when to obtain a
    // PvsViewModel and can do so more than once.
    injectViewModelProvider(instance, viewModelProvider);
    injectSummaryTabUIProvider(instance, summaryTabUIProvider.get());
    injectApprovalsTabUIProvider(instance, approvalsTabUIProvider.get());
    injectProjectTabNavigation(instance, projectTabNavigationProvider.get());
    injectFormsTabUIProvider(instance, formsTabUIProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectTimelineFragmentUIProvider(instance, timelineFragmentUIProvider.get());
    injectReportsUIProvider(instance, reportsUIProvider.get());
    injectReleasesUIProvider(instance, releasesUIProvider.get());
    injectBoardNavigation(instance, boardNavigationProvider.get());
    injectBacklogNavigation(instance, backlogNavigationProvider.get());
    injectJwmLoader(instance, jwmLoaderProvider.get());
    injectJwmFeatureFlagsConfig(instance, jwmFeatureFlagsConfigProvider.get());
  }

  /**
   * Writes errorDelegate directly. It can also be called on its own, for example to set the field
   * on a fragment created without a component.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.errorDelegate")
  public static void injectErrorDelegate(PvsFragment instance, ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  /**
   * A plain field write with no null check: a null argument is stored as given, which holds for
   * every helper below.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.upNavigationManager")
  public static void injectUpNavigationManager(PvsFragment instance,
      UpNavigationManager upNavigationManager) {
    instance.upNavigationManager = upNavigationManager;
  }

  /**
   * Keeps the generic type, so only an injector over Object fits the fragment's androidInjector
   * field.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.androidInjector")
  public static void injectAndroidInjector(PvsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Assigns appInteractionRepository exactly as received, with no validation.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.appInteractionRepository")
  public static void injectAppInteractionRepository(PvsFragment instance,
      AppInteractionRepository appInteractionRepository) {
    instance.appInteractionRepository = appInteractionRepository;
  }

  /**
   * Sets parallelSprintsConfig, the same config type that
   * PvsUiModule_ProvideParallelSprintsConfigFactory derives from MobileFeatures.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.parallelSprintsConfig")
  public static void injectParallelSprintsConfig(PvsFragment instance,
      ParallelSprintsConfig parallelSprintsConfig) {
    instance.parallelSprintsConfig = parallelSprintsConfig;
  }

  /**
   * Takes a Provider<PvsViewModel> rather than a PvsViewModel, matching a fragment field typed as
   * a provider.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.viewModelProvider")
  public static void injectViewModelProvider(PvsFragment instance,
      Provider<PvsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  /**
   * Despite its name, the value stored in summaryTabUIProvider is a resolved SummaryTabUIProvider
   * instance, not a javax Provider.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.summaryTabUIProvider")
  public static void injectSummaryTabUIProvider(PvsFragment instance,
      SummaryTabUIProvider summaryTabUIProvider) {
    instance.summaryTabUIProvider = summaryTabUIProvider;
  }

  /**
   * Same pattern: a resolved ApprovalsTabUIProvider instance is stored, not a provider of one.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.approvalsTabUIProvider")
  public static void injectApprovalsTabUIProvider(PvsFragment instance,
      ApprovalsTabUIProvider approvalsTabUIProvider) {
    instance.approvalsTabUIProvider = approvalsTabUIProvider;
  }

  /**
   * Stores a value typed by the ProjectTabNavigation interface; its concrete class is set by
   * whichever binding supplies it.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.projectTabNavigation")
  public static void injectProjectTabNavigation(PvsFragment instance,
      ProjectTabNavigation projectTabNavigation) {
    instance.projectTabNavigation = projectTabNavigation;
  }

  /**
   * Stores the resolved FormsTabUIProvider instance in formsTabUIProvider.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.formsTabUIProvider")
  public static void injectFormsTabUIProvider(PvsFragment instance,
      FormsTabUIProvider formsTabUIProvider) {
    instance.formsTabUIProvider = formsTabUIProvider;
  }

  /**
   * Sets the tracker field from the resolved JiraUserEventTracker.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.tracker")
  public static void injectTracker(PvsFragment instance, JiraUserEventTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Stores the CoroutineScope resolved from applicationScopeProvider. This helper alone also
   * carries the Process annotation from the error message package.
   */
  @com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.applicationScope")
  public static void injectApplicationScope(PvsFragment instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  /**
   * Stores the resolved TimelineFragmentUIProvider instance.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.timelineFragmentUIProvider")
  public static void injectTimelineFragmentUIProvider(PvsFragment instance,
      TimelineFragmentUIProvider timelineFragmentUIProvider) {
    instance.timelineFragmentUIProvider = timelineFragmentUIProvider;
  }

  /**
   * Stores the resolved ReportsUIProvider instance.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.reportsUIProvider")
  public static void injectReportsUIProvider(PvsFragment instance,
      ReportsUIProvider reportsUIProvider) {
    instance.reportsUIProvider = reportsUIProvider;
  }

  /**
   * Stores the resolved ReleasesUIProvider instance.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.releasesUIProvider")
  public static void injectReleasesUIProvider(PvsFragment instance,
      ReleasesUIProvider releasesUIProvider) {
    instance.releasesUIProvider = releasesUIProvider;
  }

  /**
   * Sets boardNavigation. ProjectTabNavigationImpl_Factory also takes a BoardNavigation, but that
   * comes from a separate provider call and is the same instance only if the binding is scoped
   * that way.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.boardNavigation")
  public static void injectBoardNavigation(PvsFragment instance,
      BoardNavigation boardNavigation) {
    instance.boardNavigation = boardNavigation;
  }

  /**
   * Writes the resolved BacklogNavigation into backlogNavigation.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.backlogNavigation")
  public static void injectBacklogNavigation(PvsFragment instance,
      BacklogNavigation backlogNavigation) {
    instance.backlogNavigation = backlogNavigation;
  }

  /**
   * Writes the resolved JwmLoader into jwmLoader.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.jwmLoader")
  public static void injectJwmLoader(PvsFragment instance, JwmLoader jwmLoader) {
    instance.jwmLoader = jwmLoader;
  }

  /**
   * Sets jwmFeatureFlagsConfig, the last field that injectMembers fills.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.jwmFeatureFlagsConfig")
  public static void injectJwmFeatureFlagsConfig(PvsFragment instance,
      JwmFeatureFlagsConfig jwmFeatureFlagsConfig) {
    instance.jwmFeatureFlagsConfig = jwmFeatureFlagsConfig;
  }
}
