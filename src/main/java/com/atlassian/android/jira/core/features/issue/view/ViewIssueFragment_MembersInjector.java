/*
 * Fills a ViewIssueFragment's dependencies from twenty-six providers held by one injector object.
 * The constructor and the static create take the providers in one fixed order and only store them.
 * injectMembers then pulls a value from each provider and hands it to a static setter, in a fixed
 * order: first the two delegates set through the PresentableDialogFragment injector, then the
 * fragment's own fields, and last two method calls. Two providers are passed through without being
 * resolved, so the fragment can build those fragments later. The static setters keep no state, so
 * any caller holding a fragment and a value can run one of them alone.
 */
package com.atlassian.android.jira.core.features.issue.view;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationHeaderProvider;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment_MembersInjector;
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragmentLauncher;
import com.atlassian.android.jira.core.features.issue.common.field.team.presentation.TeamPickerFragment;
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContextPanelsConfig;
import com.atlassian.jira.feature.issue.EditCardCoverFragmentUIProvider;
import com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter;
import com.atlassian.jira.feature.issue.activity.filter.ActivityFilterBottomSheetDialogFragment;
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentUIProvider;
import com.atlassian.jira.feature.issue.media.MediaBottomSheetFragment;
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory;
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient;
import com.atlassian.jira.feature.issue.newtransition.NewTransitionConfig;
import com.atlassian.jira.feature.issue.newtransition.TransitionActivityContract;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormViewIssueFragmentDelegate;
import com.atlassian.jira.jsm.ops.alert.AlertNavigation;
import com.atlassian.jira.jwm.JwmFeatureFlagsConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Its only state is the stored providers, and injectMembers reads them again on every call, so one
 * injector can fill many fragment instances in turn.
 */
public final class ViewIssueFragment_MembersInjector implements MembersInjector<ViewIssueFragment> {
  /**
   * injectMembers calls get() on this and on every other provider field once per call, except the
   * team picker and activity filter providers, which are handed over whole.
   */
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<ViewIssuePresenter.Factory> presenterFactoryProvider;

  private final Provider<IssueItemListAdapter> adapterProvider;

  private final Provider<ErrorEventLogger> errorLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Account> accountProvider;

  private final Provider<MediaViewFactory> mediaViewFactoryProvider;

  private final Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider;

  private final Provider<IssueContextPanelsConfig> issueContextPanelsConfigProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * Kept as a Provider and never resolved by this class; injectMembers hands the provider itself
   * to the fragment.
   */
  private final Provider<TeamPickerFragment> teamPickerFragmentProvider;

  private final Provider<JwmFeatureFlagsConfig> jwmFeatureFlagConfigProvider;

  private final Provider<RiskAssessmentFragmentLauncher> riskAssessmentFragmentLauncherProvider;

  /**
   * Like the team picker provider, this one reaches the fragment unresolved, so injection never
   * creates an ActivityFilterBottomSheetDialogFragment.
   */
  private final Provider<ActivityFilterBottomSheetDialogFragment> activityFilterBottomSheetDialogFragmentProvider;

  private final Provider<NewTransitionConfig> newTransitionConfigProvider;

  private final Provider<TransitionActivityContract> trasitionActivityContractProvider;

  private final Provider<IssueSearchFragmentUIProvider> issueSearchFragmentUIProvider;

  private final Provider<AuthenticationHeaderProvider> authenticationHeaderProvider;

  private final Provider<AlertNavigation> alertNavigationProvider;

  private final Provider<JsmFormViewIssueFragmentDelegate> jsmFormViewIssueFragmentDelegateProvider;

  private final Provider<EditCardCoverFragmentUIProvider> editCardCoverFragmentUIProvider;

  private final Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider;

  private final Provider<MentionServiceFactory> mentionServiceFactoryProvider;

  private final Provider<JiraEditorComponent.Factory> editorComponentFactoryProvider;

  /**
   * The arguments are positional and each one is stored as given. No provider is called here, so
   * building the injector creates no dependency, and a provider that would fail only fails later,
   * inside injectMembers.
   */
  public ViewIssueFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewIssuePresenter.Factory> presenterFactoryProvider,
      Provider<IssueItemListAdapter> adapterProvider,
      Provider<ErrorEventLogger> errorLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Account> accountProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider,
      Provider<IssueContextPanelsConfig> issueContextPanelsConfigProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<TeamPickerFragment> teamPickerFragmentProvider,
      Provider<JwmFeatureFlagsConfig> jwmFeatureFlagConfigProvider,
      Provider<RiskAssessmentFragmentLauncher> riskAssessmentFragmentLauncherProvider,
      Provider<ActivityFilterBottomSheetDialogFragment> activityFilterBottomSheetDialogFragmentProvider,
      Provider<NewTransitionConfig> newTransitionConfigProvider,
      Provider<TransitionActivityContract> trasitionActivityContractProvider,
      Provider<IssueSearchFragmentUIProvider> issueSearchFragmentUIProvider,
      Provider<AuthenticationHeaderProvider> authenticationHeaderProvider,
      Provider<AlertNavigation> alertNavigationProvider,
      Provider<JsmFormViewIssueFragmentDelegate> jsmFormViewIssueFragmentDelegateProvider,
      Provider<EditCardCoverFragmentUIProvider> editCardCoverFragmentUIProvider,
      Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider,
      Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<JiraEditorComponent.Factory> editorComponentFactoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.accountProvider = accountProvider;
    this.mediaViewFactoryProvider = mediaViewFactoryProvider;
    this.screenRecordingClientFactoryProvider = screenRecordingClientFactoryProvider;
    this.issueContextPanelsConfigProvider = issueContextPanelsConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.teamPickerFragmentProvider = teamPickerFragmentProvider;
    this.jwmFeatureFlagConfigProvider = jwmFeatureFlagConfigProvider;
    this.riskAssessmentFragmentLauncherProvider = riskAssessmentFragmentLauncherProvider;
    this.activityFilterBottomSheetDialogFragmentProvider = activityFilterBottomSheetDialogFragmentProvider;
    this.newTransitionConfigProvider = newTransitionConfigProvider;
    this.trasitionActivityContractProvider = trasitionActivityContractProvider;
    this.issueSearchFragmentUIProvider = issueSearchFragmentUIProvider;
    this.authenticationHeaderProvider = authenticationHeaderProvider;
    this.alertNavigationProvider = alertNavigationProvider;
    this.jsmFormViewIssueFragmentDelegateProvider = jsmFormViewIssueFragmentDelegateProvider;
    this.editCardCoverFragmentUIProvider = editCardCoverFragmentUIProvider;
    this.mediaBottomSheetFragmentProvider = mediaBottomSheetFragmentProvider;
    this.mentionServiceFactoryProvider = mentionServiceFactoryProvider;
    this.editorComponentFactoryProvider = editorComponentFactoryProvider;
  }

  /**
   * Static entry point that forwards every argument, in the same order, to the constructor and
   * returns the new injector.
   */
  public static MembersInjector<ViewIssueFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewIssuePresenter.Factory> presenterFactoryProvider,
      Provider<IssueItemListAdapter> adapterProvider,
      Provider<ErrorEventLogger> errorLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Account> accountProvider, Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider,
      Provider<IssueContextPanelsConfig> issueContextPanelsConfigProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<TeamPickerFragment> teamPickerFragmentProvider,
      Provider<JwmFeatureFlagsConfig> jwmFeatureFlagConfigProvider,
      Provider<RiskAssessmentFragmentLauncher> riskAssessmentFragmentLauncherProvider,
      Provider<ActivityFilterBottomSheetDialogFragment> activityFilterBottomSheetDialogFragmentProvider,
      Provider<NewTransitionConfig> newTransitionConfigProvider,
      Provider<TransitionActivityContract> trasitionActivityContractProvider,
      Provider<IssueSearchFragmentUIProvider> issueSearchFragmentUIProvider,
      Provider<AuthenticationHeaderProvider> authenticationHeaderProvider,
      Provider<AlertNavigation> alertNavigationProvider,
      Provider<JsmFormViewIssueFragmentDelegate> jsmFormViewIssueFragmentDelegateProvider,
      Provider<EditCardCoverFragmentUIProvider> editCardCoverFragmentUIProvider,
      Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider,
      Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<JiraEditorComponent.Factory> editorComponentFactoryProvider) {
    return new ViewIssueFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, presenterFactoryProvider, adapterProvider, errorLoggerProvider, androidInjectorProvider, accountProvider, mediaViewFactoryProvider, screenRecordingClientFactoryProvider, issueContextPanelsConfigProvider, analyticsProvider, appPrefsProvider, teamPickerFragmentProvider, jwmFeatureFlagConfigProvider, riskAssessmentFragmentLauncherProvider, activityFilterBottomSheetDialogFragmentProvider, newTransitionConfigProvider, trasitionActivityContractProvider, issueSearchFragmentUIProvider, authenticationHeaderProvider, alertNavigationProvider, jsmFormViewIssueFragmentDelegateProvider, editCardCoverFragmentUIProvider, mediaBottomSheetFragmentProvider, mentionServiceFactoryProvider, editorComponentFactoryProvider);
  }

  @Override
  public void injectMembers(ViewIssueFragment instance) {
    // The message and error delegates go through the PresentableDialogFragment injector's setters,
    // so that class's code sets those two members, and it does so before any ViewIssueFragment
    // field is set.
    PresentableDialogFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    PresentableDialogFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // From here on, each line resolves one provider with get() and passes the result to the
    // matching setter. If a provider throws, the exception stops injection at that line and every
    // later field stays unset.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectErrorLogger(instance, errorLoggerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAccount(instance, accountProvider.get());
    injectMediaViewFactory(instance, mediaViewFactoryProvider.get());
    injectScreenRecordingClientFactory(instance, screenRecordingClientFactoryProvider.get());
    injectIssueContextPanelsConfig(instance, issueContextPanelsConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    // The provider itself is passed, not a fragment, so no TeamPickerFragment is built during
    // injection. The fragment calls get() when it needs one, and whether repeated calls return new
    // fragments depends on how the binding is scoped.
    injectTeamPickerFragmentProvider(instance, teamPickerFragmentProvider);
    injectJwmFeatureFlagConfig(instance, jwmFeatureFlagConfigProvider.get());
    injectRiskAssessmentFragmentLauncher(instance, riskAssessmentFragmentLauncherProvider.get());
    // The same pass-through as for the team picker: the fragment decides when, and whether, to
    // call get().
    injectActivityFilterBottomSheetDialogFragmentProvider(instance, activityFilterBottomSheetDialogFragmentProvider);
    injectNewTransitionConfig(instance, newTransitionConfigProvider.get());
    injectTrasitionActivityContract(instance, trasitionActivityContractProvider.get());
    injectIssueSearchFragmentUIProvider(instance, issueSearchFragmentUIProvider.get());
    injectAuthenticationHeaderProvider(instance, authenticationHeaderProvider.get());
    injectAlertNavigation(instance, alertNavigationProvider.get());
    injectJsmFormViewIssueFragmentDelegate(instance, jsmFormViewIssueFragmentDelegateProvider.get());
    injectEditCardCoverFragmentUIProvider(instance, editCardCoverFragmentUIProvider.get());
    injectMediaBottomSheetFragment(instance, mediaBottomSheetFragmentProvider.get());
    // The two method calls come after all the field assignments above, so setMentionServiceFactory
    // and inject can rely on those fields already being in place.
    injectSetMentionServiceFactory(instance, mentionServiceFactoryProvider.get());
    // The editor component factory is not stored in a field by this class; it only reaches the
    // fragment as the argument to the fragment's inject method.
    injectInject(instance, editorComponentFactoryProvider.get());
  }

  /**
   * Each annotated setter below writes one fragment field directly, so that field must not be
   * private. The annotation names the fully qualified field that the setter targets.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.presenterFactory")
  public static void injectPresenterFactory(ViewIssueFragment instance,
      ViewIssuePresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.adapter")
  public static void injectAdapter(ViewIssueFragment instance, IssueItemListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.errorLogger")
  public static void injectErrorLogger(ViewIssueFragment instance, ErrorEventLogger errorLogger) {
    instance.errorLogger = errorLogger;
  }

  /**
   * Stores the DispatchingAndroidInjector on the fragment. The setter does nothing else with it;
   * any later use of the injector is up to the fragment.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.androidInjector")
  public static void injectAndroidInjector(ViewIssueFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.account")
  public static void injectAccount(ViewIssueFragment instance, Account account) {
    instance.account = account;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.mediaViewFactory")
  public static void injectMediaViewFactory(ViewIssueFragment instance,
      MediaViewFactory mediaViewFactory) {
    instance.mediaViewFactory = mediaViewFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.screenRecordingClientFactory")
  public static void injectScreenRecordingClientFactory(ViewIssueFragment instance,
      ScreenRecordingClient.Factory screenRecordingClientFactory) {
    instance.screenRecordingClientFactory = screenRecordingClientFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.issueContextPanelsConfig")
  public static void injectIssueContextPanelsConfig(ViewIssueFragment instance,
      IssueContextPanelsConfig issueContextPanelsConfig) {
    instance.issueContextPanelsConfig = issueContextPanelsConfig;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.analytics")
  public static void injectAnalytics(ViewIssueFragment instance, JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.appPrefs")
  public static void injectAppPrefs(ViewIssueFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  /**
   * Stores the provider unresolved; calling get() on it is up to the fragment.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.teamPickerFragmentProvider")
  public static void injectTeamPickerFragmentProvider(ViewIssueFragment instance,
      Provider<TeamPickerFragment> teamPickerFragmentProvider) {
    instance.teamPickerFragmentProvider = teamPickerFragmentProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.jwmFeatureFlagConfig")
  public static void injectJwmFeatureFlagConfig(ViewIssueFragment instance,
      JwmFeatureFlagsConfig jwmFeatureFlagConfig) {
    instance.jwmFeatureFlagConfig = jwmFeatureFlagConfig;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.riskAssessmentFragmentLauncher")
  public static void injectRiskAssessmentFragmentLauncher(ViewIssueFragment instance,
      RiskAssessmentFragmentLauncher riskAssessmentFragmentLauncher) {
    instance.riskAssessmentFragmentLauncher = riskAssessmentFragmentLauncher;
  }

  /**
   * The field receives a Provider rather than a fragment, matching the pass-through in
   * injectMembers.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.activityFilterBottomSheetDialogFragmentProvider")
  public static void injectActivityFilterBottomSheetDialogFragmentProvider(ViewIssueFragment instance,
      Provider<ActivityFilterBottomSheetDialogFragment> activityFilterBottomSheetDialogFragmentProvider) {
    instance.activityFilterBottomSheetDialogFragmentProvider = activityFilterBottomSheetDialogFragmentProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.newTransitionConfig")
  public static void injectNewTransitionConfig(ViewIssueFragment instance,
      NewTransitionConfig newTransitionConfig) {
    instance.newTransitionConfig = newTransitionConfig;
  }

  /**
   * The setter name, the field name and the field signature all use the same trasition spelling,
   * so a rename has to change all three together.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.trasitionActivityContract")
  public static void injectTrasitionActivityContract(ViewIssueFragment instance,
      TransitionActivityContract trasitionActivityContract) {
    instance.trasitionActivityContract = trasitionActivityContract;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.issueSearchFragmentUIProvider")
  public static void injectIssueSearchFragmentUIProvider(ViewIssueFragment instance,
      IssueSearchFragmentUIProvider issueSearchFragmentUIProvider) {
    instance.issueSearchFragmentUIProvider = issueSearchFragmentUIProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.authenticationHeaderProvider")
  public static void injectAuthenticationHeaderProvider(ViewIssueFragment instance,
      AuthenticationHeaderProvider authenticationHeaderProvider) {
    instance.authenticationHeaderProvider = authenticationHeaderProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.alertNavigation")
  public static void injectAlertNavigation(ViewIssueFragment instance,
      AlertNavigation alertNavigation) {
    instance.alertNavigation = alertNavigation;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.jsmFormViewIssueFragmentDelegate")
  public static void injectJsmFormViewIssueFragmentDelegate(ViewIssueFragment instance,
      JsmFormViewIssueFragmentDelegate jsmFormViewIssueFragmentDelegate) {
    instance.jsmFormViewIssueFragmentDelegate = jsmFormViewIssueFragmentDelegate;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.editCardCoverFragmentUIProvider")
  public static void injectEditCardCoverFragmentUIProvider(ViewIssueFragment instance,
      EditCardCoverFragmentUIProvider editCardCoverFragmentUIProvider) {
    instance.editCardCoverFragmentUIProvider = editCardCoverFragmentUIProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment.mediaBottomSheetFragment")
  public static void injectMediaBottomSheetFragment(ViewIssueFragment instance,
      MediaBottomSheetFragment mediaBottomSheetFragment) {
    instance.mediaBottomSheetFragment = mediaBottomSheetFragment;
  }

  /**
   * Unlike the setters above, this one has no field signature and calls a method on the fragment.
   * What setMentionServiceFactory does with the factory is decided by the fragment.
   */
  public static void injectSetMentionServiceFactory(ViewIssueFragment instance,
      MentionServiceFactory mentionServiceFactory) {
    instance.setMentionServiceFactory(mentionServiceFactory);
  }

  /**
   * Calls the fragment's inject method with the editor component factory. Because this step is a
   * public static method, any other code holding a fragment can run it too.
   */
  public static void injectInject(ViewIssueFragment instance,
      JiraEditorComponent.Factory editorComponentFactory) {
    instance.inject(editorComponentFactory);
  }
}
