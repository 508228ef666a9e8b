/*
 * Builds ViewIssuePresenter objects by combining 60 injected providers with 10 values supplied on
 * each call. A caller gets the factory from create, which forwards every provider to the
 * constructor, and the constructor stores each one in a final field without resolving it. Each
 * call to get resolves every stored provider except viewModelProvider, which it passes on
 * unresolved. It hands those results, with the per-call arguments, to newInstance. newInstance
 * calls the ViewIssuePresenter constructor directly, so it is the one place whose argument order
 * must match that constructor. The fields never change after construction, so one factory can
 * serve any number of get calls.
 */
package com.atlassian.android.jira.core.features.issue.view;

import androidx.lifecycle.SavedStateHandle;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.common.account.model.User;
import com.atlassian.android.jira.core.arch.Store;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.MobileConfigPublisher;
import com.atlassian.android.jira.core.common.internal.issue.IssueActionHandler;
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue;
import com.atlassian.android.jira.core.features.issue.common.data.OnIssueChanged;
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.issue.common.data.UpdateWatchersUseCase;
import com.atlassian.android.jira.core.features.issue.common.domain.SaveFieldWithoutScreenCheckUseCase;
import com.atlassian.android.jira.core.features.issue.common.domain.UpdateActivitySortOrderUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.chat.CollapsibleCommunicationField;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueChildrenHierarchyField;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentHierarchyField;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SetIssueId;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksAction;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksState;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.AddRemoveWebLinksFeatureFlagConfig;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinksViewModelImpl;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState;
import com.atlassian.android.jira.core.features.issue.common.field.flag.data.FlagIssue;
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeRepository;
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentLineItemDelegate;
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersFieldManager;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository;
import com.atlassian.android.jira.core.features.issue.common.usecase.TransitionIssue;
import com.atlassian.android.jira.core.features.issue.common.utils.JiraElapsedTimeTracker;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain.UpdateDismissedBlockedAddonsBannerUseCase;
import com.atlassian.android.jira.core.features.issue.view.jsmforms.JsmFormsPresenterDelegate;
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrderManager;
import com.atlassian.android.jira.core.features.issue.view.store.ShouldShowInAppReview;
import com.atlassian.jira.feature.board.cardcover.AddAttachmentCardCoverUseCase;
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;
import com.atlassian.jira.feature.issue.activity.domain.GetAllActivityDataUseCase;
import com.atlassian.jira.feature.issue.activity.domain.GetHistoryUseCase;
import com.atlassian.jira.feature.issue.activity.domain.HydrateApprovalActivityUseCase;
import com.atlassian.jira.feature.issue.activity.worklog.domain.AddWorklogUseCase;
import com.atlassian.jira.feature.issue.activity.worklog.domain.DeleteWorklogUseCase;
import com.atlassian.jira.feature.issue.activity.worklog.domain.EditWorklogUseCase;
import com.atlassian.jira.feature.issue.activity.worklog.domain.GetTimeSpentHintUseCase;
import com.atlassian.jira.feature.issue.activity.worklog.domain.GetWorklogItemsUseCase;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.issue.common.data.DeleteIssueUseCase;
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory;
import com.atlassian.jira.feature.issue.newtransition.NewTransitionConfig;
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels;
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels;
import com.atlassian.android.jira.core.features.issue.common.data.project.SetProjectHierarchy;
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;
import com.atlassian.jira.jsm.feature.incidentmanagement.chat.ChatChannelDelegate;
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.LinkedAlertsAnalyticsTracker;
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlertTransformer;
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlertViewIssuePresenter;
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.presentation.LinkedAlertsCollapsibleField;
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormsCollapsibleField;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Holds only Provider references, never resolved values, so nothing is created or fetched until
 * get runs. Whether each get call receives a fresh object or a shared one depends on how each
 * Provider was bound, not on this class. get cannot take no arguments, because a presenter also
 * needs the issue identity, screen state and SavedStateHandle, which are known only at the call
 * site.
 */
public final class ViewIssuePresenter_Factory {
  /**
   * Each field keeps the Provider passed at the matching constructor position. The fields are
   * final and assigned exactly once. Field names do not always follow their types, so trace a
   * dependency by its type rather than its name.
   */
  private final Provider<Account> accountProvider;

  /**
   * Named issueProvider, but the presenter receives the IssueProvider object this Provider
   * returns, not the Provider itself. javax.inject.Provider and IssueProvider are unrelated types
   * despite the shared word.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  /**
   * The Scheduler from this provider reaches the presenter as its ioScheduler argument. Because it
   * is resolved inside get, each presenter receives whatever Scheduler the binding yields at that
   * moment.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<IssueActionHandler> issueActionHandlerProvider;

  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  private final Provider<AddWorklogUseCase> addWorklogUseCaseProvider;

  private final Provider<EditWorklogUseCase> editWorklogUseCaseProvider;

  private final Provider<DeleteWorklogUseCase> deleteWorklogUseCaseProvider;

  private final Provider<GetWorklogItemsUseCase> getWorklogItemsUseCaseProvider;

  private final Provider<GetAllActivityDataUseCase> getAllActivityDataUseCaseProvider;

  private final Provider<MediaViewFactory> mediaViewFactoryProvider;

  /**
   * This is a Provider<MobileConfigProvider>. get resolves it, and the resolved
   * MobileConfigProvider is what newInstance receives as mobileConfigProvider.
   */
  private final Provider<MobileConfigProvider> mobileConfigProvider;

  private final Provider<MentionServiceFactory> mentionServiceFactoryProvider;

  private final Provider<OnIssueChanged> onIssueChangedProvider;

  private final Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider;

  /**
   * Named loadProjectHierarchyLevelProvider, yet it yields a LoadProjectIssueTypeHierarchyLevels
   * that newInstance receives as loadProjectHierarchyLevels. Keep the three names aligned by
   * position, not by spelling.
   */
  private final Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider;

  private final Provider<SetProjectHierarchy> setProjectHierarchyProvider;

  private final Provider<SetIssueId> setIssueIdProvider;

  /**
   * Yields a JiraUserEventTracker, which newInstance receives as userEventTracker even though this
   * field is called analyticsProvider.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<RequestTypeRepository> requestTypeRepositoryProvider;

  private final Provider<FetchIssue> fetchIssueProvider;

  /**
   * The Store type arguments IssueLinksState and IssueLinksAction must match exactly what
   * ViewIssuePresenter expects. Java generics are invariant, so a Provider of a Store with any
   * other type arguments would not be accepted here.
   */
  private final Provider<Store<IssueLinksState, IssueLinksAction>> issueLinkStoreProvider;

  private final Provider<FlagIssue> flagIssueProvider;

  /**
   * Yields the nested IssueParentHierarchyField.Factory type, not a field instance. Its children
   * counterpart on the next field follows the same pattern. Each is resolved once per get call.
   */
  private final Provider<IssueParentHierarchyField.Factory> issueParentHierarchyFieldFactoryProvider;

  private final Provider<IssueChildrenHierarchyField.Factory> issueChildrenHierarchyFieldFactoryProvider;

  private final Provider<MobileConfigPublisher> mobileConfigPublisherProvider;

  private final Provider<TransitionIssue> transitionIssueProvider;

  private final Provider<DeleteIssueUseCase> deleteIssueUseCaseProvider;

  private final Provider<SaveFieldWithoutScreenCheckUseCase> saveFieldWithoutScreenCheckUseCaseProvider;

  private final Provider<ShouldShowInAppReview> shouldShowInAppReviewProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<StakeholdersFieldManager> stakeholdersFieldManagerProvider;

  private final Provider<JsmFormsCollapsibleField> jsmFormsCollapsibleFieldProvider;

  private final Provider<JsmFormsPresenterDelegate> jsmFormsPresenterDelegateProvider;

  private final Provider<LinkedAlertsCollapsibleField> linkedAlertsCollapsibleFieldProvider;

  private final Provider<LinkedAlertViewIssuePresenter> linkedAlertViewIssuePresenterProvider;

  private final Provider<LinkedAlertsAnalyticsTracker> linkedAlertsAnalyticsTrackerProvider;

  private final Provider<LinkedAlertTransformer> linkedAlertTransformerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<JiraElapsedTimeTracker> jiraElapsedTimeTrackerProvider;

  /**
   * NewTransitionConfig is resolved per get call rather than when the factory is built, as are the
   * two feature-flag config providers further down. A presenter therefore gets whatever config
   * object the binding supplies at the moment it is created.
   */
  private final Provider<NewTransitionConfig> newTransitionConfigProvider;

  private final Provider<UpdateActivitySortOrderUseCase> updateActivitySortOrderUseCaseProvider;

  private final Provider<UpdateWatchersUseCase> updateWatchersUseCaseProvider;

  /**
   * This is a boxed Long, but newInstance takes a primitive long, so get auto-unboxes the value.
   * If the binding returns null, get throws NullPointerException before any presenter is built.
   * The value arrives at the parameter named screenResultDebounceMillis.
   */
  private final Provider<Long> screenResultDebonceMillisProvider;

  private final Provider<FieldOrderManager.Factory> fieldOrderManagerFactoryProvider;

  private final Provider<ViewIssueOverflowMenuAnalytics> overflowAnalyticsProvider;

  private final Provider<ChatChannelDelegate> chatChannelDelegateProvider;

  /**
   * Yields a CollapsibleCommunicationField, even though both this field and the newInstance
   * parameter are named communicationFieldManager.
   */
  private final Provider<CollapsibleCommunicationField> communicationFieldManagerProvider;

  private final Provider<UpdateDismissedBlockedAddonsBannerUseCase> updateDismissedBlockedAddonsBannerUseCaseProvider;

  /**
   * Yields a HydrateApprovalActivityUseCase, which newInstance receives as
   * hydrateApprovalItemsUseCase.
   */
  private final Provider<HydrateApprovalActivityUseCase> hydrateApprovalItemsUseCaseProvider;

  private final Provider<AddRemoveWebLinksFeatureFlagConfig> addRemoveWebLinksFeatureFlagConfigProvider;

  private final Provider<RiskAssessmentLineItemDelegate> riskAssessmentLineItemDelegateProvider;

  private final Provider<WebLinksViewModelImpl> webLinksViewModelProvider;

  private final Provider<ViewIssueHierarchyDelegate> issueHierarchyDelegateProvider;

  private final Provider<GetTimeSpentHintUseCase> getTimeSpentHintUseCaseProvider;

  /**
   * The only provider this class never resolves. get forwards the Provider itself, so the
   * presenter decides when or whether to obtain a ViewIssueViewModel. Calling
   * viewModelProvider.get() in get would not compile, because the matching newInstance parameter
   * is a Provider<ViewIssueViewModel>.
   */
  private final Provider<ViewIssueViewModel> viewModelProvider;

  private final Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider;

  private final Provider<GetHistoryUseCase> getHistoryUseCaseProvider;

  /**
   * Adding a dependency means keeping six places consistent: the field, the constructor parameter
   * and assignment, the create parameter and forwarded argument, the resolution in get, and the
   * newInstance parameter together with its pass-through.
   */
  private final Provider<AddAttachmentCardCoverUseCase> addAttachmentCardCoverUseCaseProvider;

  /**
   * Takes the providers in the same order create declares them. It performs no null checks, so a
   * null provider is accepted here and fails with NullPointerException only when get dereferences
   * it.
   */
  public ViewIssuePresenter_Factory(Provider<Account> accountProvider,
      Provider<IssueProvider> issueProvider, Provider<CommentRepository> commentRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<IssueActionHandler> issueActionHandlerProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<AddWorklogUseCase> addWorklogUseCaseProvider,
      Provider<EditWorklogUseCase> editWorklogUseCaseProvider,
      Provider<DeleteWorklogUseCase> deleteWorklogUseCaseProvider,
      Provider<GetWorklogItemsUseCase> getWorklogItemsUseCaseProvider,
      Provider<GetAllActivityDataUseCase> getAllActivityDataUseCaseProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<OnIssueChanged> onIssueChangedProvider,
      Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
      Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider,
      Provider<SetProjectHierarchy> setProjectHierarchyProvider,
      Provider<SetIssueId> setIssueIdProvider, Provider<JiraUserEventTracker> analyticsProvider,
      Provider<RequestTypeRepository> requestTypeRepositoryProvider,
      Provider<FetchIssue> fetchIssueProvider,
      Provider<Store<IssueLinksState, IssueLinksAction>> issueLinkStoreProvider,
      Provider<FlagIssue> flagIssueProvider,
      Provider<IssueParentHierarchyField.Factory> issueParentHierarchyFieldFactoryProvider,
      Provider<IssueChildrenHierarchyField.Factory> issueChildrenHierarchyFieldFactoryProvider,
      Provider<MobileConfigPublisher> mobileConfigPublisherProvider,
      Provider<TransitionIssue> transitionIssueProvider,
      Provider<DeleteIssueUseCase> deleteIssueUseCaseProvider,
      Provider<SaveFieldWithoutScreenCheckUseCase> saveFieldWithoutScreenCheckUseCaseProvider,
      Provider<ShouldShowInAppReview> shouldShowInAppReviewProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<StakeholdersFieldManager> stakeholdersFieldManagerProvider,
      Provider<JsmFormsCollapsibleField> jsmFormsCollapsibleFieldProvider,
      Provider<JsmFormsPresenterDelegate> jsmFormsPresenterDelegateProvider,
      Provider<LinkedAlertsCollapsibleField> linkedAlertsCollapsibleFieldProvider,
      Provider<LinkedAlertViewIssuePresenter> linkedAlertViewIssuePresenterProvider,
      Provider<LinkedAlertsAnalyticsTracker> linkedAlertsAnalyticsTrackerProvider,
      Provider<LinkedAlertTransformer> linkedAlertTransformerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<JiraElapsedTimeTracker> jiraElapsedTimeTrackerProvider,
      Provider<NewTransitionConfig> newTransitionConfigProvider,
      Provider<UpdateActivitySortOrderUseCase> updateActivitySortOrderUseCaseProvider,
      Provider<UpdateWatchersUseCase> updateWatchersUseCaseProvider,
      Provider<Long> screenResultDebonceMillisProvider,
      Provider<FieldOrderManager.Factory> fieldOrderManagerFactoryProvider,
      Provider<ViewIssueOverflowMenuAnalytics> overflowAnalyticsProvider,
      Provider<ChatChannelDelegate> chatChannelDelegateProvider,
      Provider<CollapsibleCommunicationField> communicationFieldManagerProvider,
      Provider<UpdateDismissedBlockedAddonsBannerUseCase> updateDismissedBlockedAddonsBannerUseCaseProvider,
      Provider<HydrateApprovalActivityUseCase> hydrateApprovalItemsUseCaseProvider,
      Provider<AddRemoveWebLinksFeatureFlagConfig> addRemoveWebLinksFeatureFlagConfigProvider,
      Provider<RiskAssessmentLineItemDelegate> riskAssessmentLineItemDelegateProvider,
      Provider<WebLinksViewModelImpl> webLinksViewModelProvider,
      Provider<ViewIssueHierarchyDelegate> issueHierarchyDelegateProvider,
      Provider<GetTimeSpentHintUseCase> getTimeSpentHintUseCaseProvider,
      Provider<ViewIssueViewModel> viewModelProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<AddAttachmentCardCoverUseCase> addAttachmentCardCoverUseCaseProvider) {
    // Plain field assignments. No provider is called during construction, so building the factory
    // triggers none of the bound objects.
    this.accountProvider = accountProvider;
    this.issueProvider = issueProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.issueActionHandlerProvider = issueActionHandlerProvider;
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
    this.addWorklogUseCaseProvider = addWorklogUseCaseProvider;
    this.editWorklogUseCaseProvider = editWorklogUseCaseProvider;
    this.deleteWorklogUseCaseProvider = deleteWorklogUseCaseProvider;
    this.getWorklogItemsUseCaseProvider = getWorklogItemsUseCaseProvider;
    this.getAllActivityDataUseCaseProvider = getAllActivityDataUseCaseProvider;
    this.mediaViewFactoryProvider = mediaViewFactoryProvider;
    this.mobileConfigProvider = mobileConfigProvider;
    this.mentionServiceFactoryProvider = mentionServiceFactoryProvider;
    this.onIssueChangedProvider = onIssueChangedProvider;
    this.fetchProjectHierarchyLevelsProvider = fetchProjectHierarchyLevelsProvider;
    this.loadProjectHierarchyLevelProvider = loadProjectHierarchyLevelProvider;
    this.setProjectHierarchyProvider = setProjectHierarchyProvider;
    this.setIssueIdProvider = setIssueIdProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestTypeRepositoryProvider = requestTypeRepositoryProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.issueLinkStoreProvider = issueLinkStoreProvider;
    this.flagIssueProvider = flagIssueProvider;
    this.issueParentHierarchyFieldFactoryProvider = issueParentHierarchyFieldFactoryProvider;
    this.issueChildrenHierarchyFieldFactoryProvider = issueChildrenHierarchyFieldFactoryProvider;
    this.mobileConfigPublisherProvider = mobileConfigPublisherProvider;
    this.transitionIssueProvider = transitionIssueProvider;
    this.deleteIssueUseCaseProvider = deleteIssueUseCaseProvider;
    this.saveFieldWithoutScreenCheckUseCaseProvider = saveFieldWithoutScreenCheckUseCaseProvider;
    this.shouldShowInAppReviewProvider = shouldShowInAppReviewProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.stakeholdersFieldManagerProvider = stakeholdersFieldManagerProvider;
    this.jsmFormsCollapsibleFieldProvider = jsmFormsCollapsibleFieldProvider;
    this.jsmFormsPresenterDelegateProvider = jsmFormsPresenterDelegateProvider;
    this.linkedAlertsCollapsibleFieldProvider = linkedAlertsCollapsibleFieldProvider;
    this.linkedAlertViewIssuePresenterProvider = linkedAlertViewIssuePresenterProvider;
    this.linkedAlertsAnalyticsTrackerProvider = linkedAlertsAnalyticsTrackerProvider;
    this.linkedAlertTransformerProvider = linkedAlertTransformerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.jiraElapsedTimeTrackerProvider = jiraElapsedTimeTrackerProvider;
    this.newTransitionConfigProvider = newTransitionConfigProvider;
    this.updateActivitySortOrderUseCaseProvider = updateActivitySortOrderUseCaseProvider;
    this.updateWatchersUseCaseProvider = updateWatchersUseCaseProvider;
    // Only the boxed Provider is stored here. Unboxing to the primitive long happens later, on
    // each get call.
    this.screenResultDebonceMillisProvider = screenResultDebonceMillisProvider;
    this.fieldOrderManagerFactoryProvider = fieldOrderManagerFactoryProvider;
    this.overflowAnalyticsProvider = overflowAnalyticsProvider;
    this.chatChannelDelegateProvider = chatChannelDelegateProvider;
    this.communicationFieldManagerProvider = communicationFieldManagerProvider;
    this.updateDismissedBlockedAddonsBannerUseCaseProvider = updateDismissedBlockedAddonsBannerUseCaseProvider;
    this.hydrateApprovalItemsUseCaseProvider = hydrateApprovalItemsUseCaseProvider;
    this.addRemoveWebLinksFeatureFlagConfigProvider = addRemoveWebLinksFeatureFlagConfigProvider;
    this.riskAssessmentLineItemDelegateProvider = riskAssessmentLineItemDelegateProvider;
    this.webLinksViewModelProvider = webLinksViewModelProvider;
    this.issueHierarchyDelegateProvider = issueHierarchyDelegateProvider;
    this.getTimeSpentHintUseCaseProvider = getTimeSpentHintUseCaseProvider;
    // Stored like the others, but get later passes it through as a Provider instead of resolving
    // it.
    this.viewModelProvider = viewModelProvider;
    this.viewIssueFeatureFlagConfigProvider = viewIssueFeatureFlagConfigProvider;
    this.getHistoryUseCaseProvider = getHistoryUseCaseProvider;
    // Last assignment. The constructor leaves no field unset, so every provider is in place before
    // get can run.
    this.addAttachmentCardCoverUseCaseProvider = addAttachmentCardCoverUseCaseProvider;
  }

  /**
   * Takes the per-presenter values that no provider supplies: the issue's id, key and project id,
   * the user, screen name, editability, analytics metadata, mutable screen state, a source tag and
   * the SavedStateHandle. None of them is checked here, so null references go straight to the
   * presenter. isEditable is the exception, since a primitive boolean cannot be null.
   */
  public ViewIssuePresenter get(Long issueId, String issueKey, Long projectId, User user,
      String screenName, boolean isEditable, AnalyticAttributeMeta analyticsMeta,
      MutableIssueScreenState screenState, String sourceTag, SavedStateHandle savedStateHandle) {
    // Java evaluates these arguments left to right, so providers are resolved in the listed order,
    // with the runtime arguments slotted between them. If any provider's get throws, the later
    // ones are never called and no presenter is created. issueId and projectId are both Long, and
    // issueKey, screenName and sourceTag are all String. Swapping any such pair still compiles but
    // builds a presenter aimed at the wrong data, so check positions against newInstance whenever
    // this list changes.
    return newInstance(accountProvider.get(), issueProvider.get(), commentRepositoryProvider.get(), ioSchedulerProvider.get(), issueActionHandlerProvider.get(), projectIssueRepositoryProvider.get(), addWorklogUseCaseProvider.get(), editWorklogUseCaseProvider.get(), deleteWorklogUseCaseProvider.get(), getWorklogItemsUseCaseProvider.get(), getAllActivityDataUseCaseProvider.get(), mediaViewFactoryProvider.get(), mobileConfigProvider.get(), mentionServiceFactoryProvider.get(), onIssueChangedProvider.get(), fetchProjectHierarchyLevelsProvider.get(), loadProjectHierarchyLevelProvider.get(), setProjectHierarchyProvider.get(), setIssueIdProvider.get(), analyticsProvider.get(), requestTypeRepositoryProvider.get(), fetchIssueProvider.get(), issueLinkStoreProvider.get(), flagIssueProvider.get(), issueParentHierarchyFieldFactoryProvider.get(), issueChildrenHierarchyFieldFactoryProvider.get(), mobileConfigPublisherProvider.get(), transitionIssueProvider.get(), deleteIssueUseCaseProvider.get(), saveFieldWithoutScreenCheckUseCaseProvider.get(), shouldShowInAppReviewProvider.get(), devicePolicyApiProvider.get(), stakeholdersFieldManagerProvider.get(), jsmFormsCollapsibleFieldProvider.get(), jsmFormsPresenterDelegateProvider.get(), linkedAlertsCollapsibleFieldProvider.get(), linkedAlertViewIssuePresenterProvider.get(), linkedAlertsAnalyticsTrackerProvider.get(), linkedAlertTransformerProvider.get(), errorEventLoggerProvider.get(), jiraElapsedTimeTrackerProvider.get(), newTransitionConfigProvider.get(), issueId, issueKey, projectId, user, screenName, isEditable, analyticsMeta, screenState, updateActivitySortOrderUseCaseProvider.get(), updateWatchersUseCaseProvider.get(), sourceTag, screenResultDebonceMillisProvider.get(), fieldOrderManagerFactoryProvider.get(), overflowAnalyticsProvider.get(), chatChannelDelegateProvider.get(), communicationFieldManagerProvider.get(), updateDismissedBlockedAddonsBannerUseCaseProvider.get(), hydrateApprovalItemsUseCaseProvider.get(), addRemoveWebLinksFeatureFlagConfigProvider.get(), riskAssessmentLineItemDelegateProvider.get(), webLinksViewModelProvider.get(), savedStateHandle, issueHierarchyDelegateProvider.get(), getTimeSpentHintUseCaseProvider.get(), viewModelProvider, viewIssueFeatureFlagConfigProvider.get(), getHistoryUseCaseProvider.get(), addAttachmentCardCoverUseCaseProvider.get());
  }

  /**
   * Static way to obtain the factory, with the same parameter order as the constructor. It does no
   * caching, so each call returns a distinct factory holding the given providers.
   */
  public static ViewIssuePresenter_Factory create(Provider<Account> accountProvider,
      Provider<IssueProvider> issueProvider, Provider<CommentRepository> commentRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<IssueActionHandler> issueActionHandlerProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<AddWorklogUseCase> addWorklogUseCaseProvider,
      Provider<EditWorklogUseCase> editWorklogUseCaseProvider,
      Provider<DeleteWorklogUseCase> deleteWorklogUseCaseProvider,
      Provider<GetWorklogItemsUseCase> getWorklogItemsUseCaseProvider,
      Provider<GetAllActivityDataUseCase> getAllActivityDataUseCaseProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<OnIssueChanged> onIssueChangedProvider,
      Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
      Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider,
      Provider<SetProjectHierarchy> setProjectHierarchyProvider,
      Provider<SetIssueId> setIssueIdProvider, Provider<JiraUserEventTracker> analyticsProvider,
      Provider<RequestTypeRepository> requestTypeRepositoryProvider,
      Provider<FetchIssue> fetchIssueProvider,
      Provider<Store<IssueLinksState, IssueLinksAction>> issueLinkStoreProvider,
      Provider<FlagIssue> flagIssueProvider,
      Provider<IssueParentHierarchyField.Factory> issueParentHierarchyFieldFactoryProvider,
      Provider<IssueChildrenHierarchyField.Factory> issueChildrenHierarchyFieldFactoryProvider,
      Provider<MobileConfigPublisher> mobileConfigPublisherProvider,
      Provider<TransitionIssue> transitionIssueProvider,
      Provider<DeleteIssueUseCase> deleteIssueUseCaseProvider,
      Provider<SaveFieldWithoutScreenCheckUseCase> saveFieldWithoutScreenCheckUseCaseProvider,
      Provider<ShouldShowInAppReview> shouldShowInAppReviewProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<StakeholdersFieldManager> stakeholdersFieldManagerProvider,
      Provider<JsmFormsCollapsibleField> jsmFormsCollapsibleFieldProvider,
      Provider<JsmFormsPresenterDelegate> jsmFormsPresenterDelegateProvider,
      Provider<LinkedAlertsCollapsibleField> linkedAlertsCollapsibleFieldProvider,
      Provider<LinkedAlertViewIssuePresenter> linkedAlertViewIssuePresenterProvider,
      Provider<LinkedAlertsAnalyticsTracker> linkedAlertsAnalyticsTrackerProvider,
      Provider<LinkedAlertTransformer> linkedAlertTransformerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<JiraElapsedTimeTracker> jiraElapsedTimeTrackerProvider,
      Provider<NewTransitionConfig> newTransitionConfigProvider,
      Provider<UpdateActivitySortOrderUseCase> updateActivitySortOrderUseCaseProvider,
      Provider<UpdateWatchersUseCase> updateWatchersUseCaseProvider,
      Provider<Long> screenResultDebonceMillisProvider,
      Provider<FieldOrderManager.Factory> fieldOrderManagerFactoryProvider,
      Provider<ViewIssueOverflowMenuAnalytics> overflowAnalyticsProvider,
      Provider<ChatChannelDelegate> chatChannelDelegateProvider,
      Provider<CollapsibleCommunicationField> communicationFieldManagerProvider,
      Provider<UpdateDismissedBlockedAddonsBannerUseCase> updateDismissedBlockedAddonsBannerUseCaseProvider,
      Provider<HydrateApprovalActivityUseCase> hydrateApprovalItemsUseCaseProvider,
      Provider<AddRemoveWebLinksFeatureFlagConfig> addRemoveWebLinksFeatureFlagConfigProvider,
      Provider<RiskAssessmentLineItemDelegate> riskAssessmentLineItemDelegateProvider,
      Provider<WebLinksViewModelImpl> webLinksViewModelProvider,
      Provider<ViewIssueHierarchyDelegate> issueHierarchyDelegateProvider,
      Provider<GetTimeSpentHintUseCase> getTimeSpentHintUseCaseProvider,
      Provider<ViewIssueViewModel> viewModelProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<AddAttachmentCardCoverUseCase> addAttachmentCardCoverUseCaseProvider) {
    // Forwards every argument unchanged and in declaration order. The factory is built
    // immediately, without calling any of the providers.
    return new ViewIssuePresenter_Factory(accountProvider, issueProvider, commentRepositoryProvider, ioSchedulerProvider, issueActionHandlerProvider, projectIssueRepositoryProvider, addWorklogUseCaseProvider, editWorklogUseCaseProvider, deleteWorklogUseCaseProvider, getWorklogItemsUseCaseProvider, getAllActivityDataUseCaseProvider, mediaViewFactoryProvider, mobileConfigProvider, mentionServiceFactoryProvider, onIssueChangedProvider, fetchProjectHierarchyLevelsProvider, loadProjectHierarchyLevelProvider, setProjectHierarchyProvider, setIssueIdProvider, analyticsProvider, requestTypeRepositoryProvider, fetchIssueProvider, issueLinkStoreProvider, flagIssueProvider, issueParentHierarchyFieldFactoryProvider, issueChildrenHierarchyFieldFactoryProvider, mobileConfigPublisherProvider, transitionIssueProvider, deleteIssueUseCaseProvider, saveFieldWithoutScreenCheckUseCaseProvider, shouldShowInAppReviewProvider, devicePolicyApiProvider, stakeholdersFieldManagerProvider, jsmFormsCollapsibleFieldProvider, jsmFormsPresenterDelegateProvider, linkedAlertsCollapsibleFieldProvider, linkedAlertViewIssuePresenterProvider, linkedAlertsAnalyticsTrackerProvider, linkedAlertTransformerProvider, errorEventLoggerProvider, jiraElapsedTimeTrackerProvider, newTransitionConfigProvider, updateActivitySortOrderUseCaseProvider, updateWatchersUseCaseProvider, screenResultDebonceMillisProvider, fieldOrderManagerFactoryProvider, overflowAnalyticsProvider, chatChannelDelegateProvider, communicationFieldManagerProvider, updateDismissedBlockedAddonsBannerUseCaseProvider, hydrateApprovalItemsUseCaseProvider, addRemoveWebLinksFeatureFlagConfigProvider, riskAssessmentLineItemDelegateProvider, webLinksViewModelProvider, issueHierarchyDelegateProvider, getTimeSpentHintUseCaseProvider, viewModelProvider, viewIssueFeatureFlagConfigProvider, getHistoryUseCaseProvider, addAttachmentCardCoverUseCaseProvider);
  }

  /**
   * Builds a presenter from already-resolved values, without any provider lookup, so it can be
   * used wherever the dependencies are already at hand. Its parameter order differs from get's.
   * issueId through screenState follow newTransitionConfig, sourceTag follows
   * updateWatchersUseCase, and savedStateHandle follows webLinksViewModel.
   * screenResultDebounceMillis is a primitive long, so callers must pass a real number rather than
   * a possibly null Long.
   */
  public static ViewIssuePresenter newInstance(Account account, IssueProvider issueProvider,
      CommentRepository commentRepository, Scheduler ioScheduler,
      IssueActionHandler issueActionHandler, ProjectIssueRepository projectIssueRepository,
      AddWorklogUseCase addWorklogUseCase, EditWorklogUseCase editWorklogUseCase,
      DeleteWorklogUseCase deleteWorklogUseCase, GetWorklogItemsUseCase getWorklogItemsUseCase,
      GetAllActivityDataUseCase getAllActivityDataUseCase, MediaViewFactory mediaViewFactory,
      MobileConfigProvider mobileConfigProvider, MentionServiceFactory mentionServiceFactory,
      OnIssueChanged onIssueChanged, FetchProjectHierarchyLevels fetchProjectHierarchyLevels,
      LoadProjectIssueTypeHierarchyLevels loadProjectHierarchyLevels,
      SetProjectHierarchy setProjectHierarchy, SetIssueId setIssueId,
      JiraUserEventTracker userEventTracker, RequestTypeRepository requestTypeRepository,
      FetchIssue fetchIssue, Store<IssueLinksState, IssueLinksAction> issueLinkStore,
      FlagIssue flagIssue, IssueParentHierarchyField.Factory issueParentHierarchyFieldFactory,
      IssueChildrenHierarchyField.Factory issueChildrenHierarchyFieldFactory,
      MobileConfigPublisher mobileConfigPublisher, TransitionIssue transitionIssue,
      DeleteIssueUseCase deleteIssueUseCase,
      SaveFieldWithoutScreenCheckUseCase saveFieldWithoutScreenCheckUseCase,
      ShouldShowInAppReview shouldShowInAppReview, DevicePolicyApi devicePolicyApi,
      StakeholdersFieldManager stakeholdersFieldManager,
      JsmFormsCollapsibleField jsmFormsCollapsibleField,
      JsmFormsPresenterDelegate jsmFormsPresenterDelegate,
      LinkedAlertsCollapsibleField linkedAlertsCollapsibleField,
      LinkedAlertViewIssuePresenter linkedAlertViewIssuePresenter,
      LinkedAlertsAnalyticsTracker linkedAlertsAnalyticsTracker,
      LinkedAlertTransformer linkedAlertTransformer, ErrorEventLogger errorEventLogger,
      JiraElapsedTimeTracker jiraElapsedTimeTracker, NewTransitionConfig newTransitionConfig,
      Long issueId, String issueKey, Long projectId, User user, String screenName,
      boolean isEditable, AnalyticAttributeMeta analyticsMeta, MutableIssueScreenState screenState,
      UpdateActivitySortOrderUseCase updateActivitySortOrderUseCase,
      UpdateWatchersUseCase updateWatchersUseCase, String sourceTag,
      long screenResultDebounceMillis, FieldOrderManager.Factory fieldOrderManagerFactory,
      ViewIssueOverflowMenuAnalytics overflowAnalytics, ChatChannelDelegate chatChannelDelegate,
      CollapsibleCommunicationField communicationFieldManager,
      UpdateDismissedBlockedAddonsBannerUseCase updateDismissedBlockedAddonsBannerUseCase,
      HydrateApprovalActivityUseCase hydrateApprovalItemsUseCase,
      AddRemoveWebLinksFeatureFlagConfig addRemoveWebLinksFeatureFlagConfig,
      RiskAssessmentLineItemDelegate riskAssessmentLineItemDelegate,
      WebLinksViewModelImpl webLinksViewModel, SavedStateHandle savedStateHandle,
      ViewIssueHierarchyDelegate issueHierarchyDelegate,
      GetTimeSpentHintUseCase getTimeSpentHintUseCase, Provider<ViewIssueViewModel> viewModelProvider,
      ViewIssueFeatureFlagConfig viewIssueFeatureFlagConfig, GetHistoryUseCase getHistoryUseCase,
      AddAttachmentCardCoverUseCase addAttachmentCardCoverUseCase) {
    // A straight pass-through to ViewIssuePresenter's constructor, in the same order as the
    // parameters above. Update this line whenever that constructor's signature changes. Mismatched
    // arguments of the same type here compile silently and only misbehave at runtime.
    return new ViewIssuePresenter(account, issueProvider, commentRepository, ioScheduler, issueActionHandler, projectIssueRepository, addWorklogUseCase, editWorklogUseCase, deleteWorklogUseCase, getWorklogItemsUseCase, getAllActivityDataUseCase, mediaViewFactory, mobileConfigProvider, mentionServiceFactory, onIssueChanged, fetchProjectHierarchyLevels, loadProjectHierarchyLevels, setProjectHierarchy, setIssueId, userEventTracker, requestTypeRepository, fetchIssue, issueLinkStore, flagIssue, issueParentHierarchyFieldFactory, issueChildrenHierarchyFieldFactory, mobileConfigPublisher, transitionIssue, deleteIssueUseCase, saveFieldWithoutScreenCheckUseCase, shouldShowInAppReview, devicePolicyApi, stakeholdersFieldManager, jsmFormsCollapsibleField, jsmFormsPresenterDelegate, linkedAlertsCollapsibleField, linkedAlertViewIssuePresenter, linkedAlertsAnalyticsTracker, linkedAlertTransformer, errorEventLogger, jiraElapsedTimeTracker, newTransitionConfig, issueId, issueKey, projectId, user, screenName, isEditable, analyticsMeta, screenState, updateActivitySortOrderUseCase, updateWatchersUseCase, sourceTag, screenResultDebounceMillis, fieldOrderManagerFactory, overflowAnalytics, chatChannelDelegate, communicationFieldManager, updateDismissedBlockedAddonsBannerUseCase, hydrateApprovalItemsUseCase, addRemoveWebLinksFeatureFlagConfig, riskAssessmentLineItemDelegate, webLinksViewModel, savedStateHandle, issueHierarchyDelegate, getTimeSpentHintUseCase, viewModelProvider, viewIssueFeatureFlagConfig, getHistoryUseCase, addAttachmentCardCoverUseCase);
  }
}
