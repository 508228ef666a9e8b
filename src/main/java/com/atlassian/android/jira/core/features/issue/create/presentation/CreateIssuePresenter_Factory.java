/*
 * Creates CreateIssuePresenter instances from graph dependencies plus four values known only at
 * call time: a context id, the CreateIssueParameters, analytics attribute metadata and a
 * MutableIssueScreenState. Unlike a plain Dagger Factory it has no no-argument get; callers pass
 * those four values to get, normally through CreateIssuePresenter_Factory_Impl. get fetches
 * fourteen constructor dependencies from providers, builds the presenter with newInstance, then
 * sets the IO dispatcher on the finished object, so the dispatcher arrives only after the
 * constructor has run.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation;

import com.atlassian.android.jira.core.features.issue.common.data.OnCreateMetaChanged;
import com.atlassian.android.jira.core.features.issue.common.data.OnProjectSelectionChanged;
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTaskTransformer;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState;
import com.atlassian.android.jira.core.features.issue.create.config.CreateIssueFeatureFlagConfig;
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters;
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions;
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CreateIssuePresenter_Factory {
  private final Provider<MentionServiceFactory> mentionServiceFactoryProvider;

  /**
   * Its get yields the IssueProvider passed as the presenter's second constructor argument.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  private final Provider<MediaViewFactory> mediaViewFactoryProvider;

  private final Provider<OnCreateMetaChanged> onCreateMetaChangedProvider;

  private final Provider<OnProjectSelectionChanged> onProjectSelectionChangedProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<MobileConfigProvider> mobileConfigProvider;

  /**
   * IssueTypeRequestTypeLinkUseCase has no import, so it is resolved from this same package.
   */
  private final Provider<IssueTypeRequestTypeLinkUseCase> issueTypeRequestTypeLinkUseCaseProvider;

  private final Provider<GetProjectPermissions> getProjectPermissionsProvider;

  private final Provider<RestTaskTransformer> restTaskTransformerProvider;

  private final Provider<CreateIssueFeatureFlagConfig> createIssueFeatureFlagConfigProvider;

  /**
   * The one dependency not passed to the constructor; get applies it through
   * CreateIssuePresenter_MembersInjector after the presenter is built.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the fifteen providers; no dependency is fetched until get, so a new set is pulled
   * for each presenter.
   */
  public CreateIssuePresenter_Factory(
      Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<IssueProvider> issueProvider,
      Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<OnCreateMetaChanged> onCreateMetaChangedProvider,
      Provider<OnProjectSelectionChanged> onProjectSelectionChangedProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<IssueTypeRequestTypeLinkUseCase> issueTypeRequestTypeLinkUseCaseProvider,
      Provider<GetProjectPermissions> getProjectPermissionsProvider,
      Provider<RestTaskTransformer> restTaskTransformerProvider,
      Provider<CreateIssueFeatureFlagConfig> createIssueFeatureFlagConfigProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mentionServiceFactoryProvider = mentionServiceFactoryProvider;
    this.issueProvider = issueProvider;
    this.getCreateMetaUseCaseProvider = getCreateMetaUseCaseProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
    this.mediaViewFactoryProvider = mediaViewFactoryProvider;
    this.onCreateMetaChangedProvider = onCreateMetaChangedProvider;
    this.onProjectSelectionChangedProvider = onProjectSelectionChangedProvider;
    this.analyticsProvider = analyticsProvider;
    this.mobileConfigProvider = mobileConfigProvider;
    this.issueTypeRequestTypeLinkUseCaseProvider = issueTypeRequestTypeLinkUseCaseProvider;
    this.getProjectPermissionsProvider = getProjectPermissionsProvider;
    this.restTaskTransformerProvider = restTaskTransformerProvider;
    this.createIssueFeatureFlagConfigProvider = createIssueFeatureFlagConfigProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Arguments are placed by position: the eleven graph values fill newInstance slots 1 to 11, the
   * four call-time values fill slots 12 to 15, and getProjectPermissions, restTaskTransformer and
   * createIssueFeatureFlagConfig fill slots 16 to 18. The call-time values go into the constructor
   * unchanged, and each provider is called once per get.
   */
  public CreateIssuePresenter get(String contextId, CreateIssueParameters parameters,
      AnalyticAttributeMeta attributeMeta, MutableIssueScreenState issueScreenState) {
    CreateIssuePresenter instance = newInstance(mentionServiceFactoryProvider.get(), issueProvider.get(), getCreateMetaUseCaseProvider.get(), projectRepositoryProvider.get(), projectIssueRepositoryProvider.get(), mediaViewFactoryProvider.get(), onCreateMetaChangedProvider.get(), onProjectSelectionChangedProvider.get(), analyticsProvider.get(), mobileConfigProvider.get(), issueTypeRequestTypeLinkUseCaseProvider.get(), contextId, parameters, attributeMeta, issueScreenState, getProjectPermissionsProvider.get(), restTaskTransformerProvider.get(), createIssueFeatureFlagConfigProvider.get());
    // This must follow construction because the field exists only on a built object. Constructor
    // code therefore cannot use the dispatcher, since it is assigned only afterwards.
    CreateIssuePresenter_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; it exists so callers can build the factory without naming it
   * with new.
   */
  public static CreateIssuePresenter_Factory create(
      Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<IssueProvider> issueProvider,
      Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<OnCreateMetaChanged> onCreateMetaChangedProvider,
      Provider<OnProjectSelectionChanged> onProjectSelectionChangedProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<IssueTypeRequestTypeLinkUseCase> issueTypeRequestTypeLinkUseCaseProvider,
      Provider<GetProjectPermissions> getProjectPermissionsProvider,
      Provider<RestTaskTransformer> restTaskTransformerProvider,
      Provider<CreateIssueFeatureFlagConfig> createIssueFeatureFlagConfigProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreateIssuePresenter_Factory(mentionServiceFactoryProvider, issueProvider, getCreateMetaUseCaseProvider, projectRepositoryProvider, projectIssueRepositoryProvider, mediaViewFactoryProvider, onCreateMetaChangedProvider, onProjectSelectionChangedProvider, analyticsProvider, mobileConfigProvider, issueTypeRequestTypeLinkUseCaseProvider, getProjectPermissionsProvider, restTaskTransformerProvider, createIssueFeatureFlagConfigProvider, ioDispatcherProvider);
  }

  /**
   * Only calls the constructor and skips the dispatcher step in get. A presenter made here
   * directly has no IO dispatcher unless the caller also calls
   * CreateIssuePresenter_MembersInjector.injectIoDispatcher.
   */
  public static CreateIssuePresenter newInstance(MentionServiceFactory mentionServiceFactory,
      IssueProvider issueProvider, GetCreateMetaUseCase getCreateMetaUseCase,
      ProjectRepository projectRepository, ProjectIssueRepository projectIssueRepository,
      MediaViewFactory mediaViewFactory, OnCreateMetaChanged onCreateMetaChanged,
      OnProjectSelectionChanged onProjectSelectionChanged, JiraUserEventTracker analytics,
      MobileConfigProvider mobileConfigProvider,
      IssueTypeRequestTypeLinkUseCase issueTypeRequestTypeLinkUseCase, String contextId,
      CreateIssueParameters parameters, AnalyticAttributeMeta attributeMeta,
      MutableIssueScreenState issueScreenState, GetProjectPermissions getProjectPermissions,
      RestTaskTransformer restTaskTransformer,
      CreateIssueFeatureFlagConfig createIssueFeatureFlagConfig) {
    // The eighteen arguments mirror the CreateIssuePresenter constructor in order; reordering its
    // parameters of distinct types breaks compilation here, which keeps the two in step.
    return new CreateIssuePresenter(mentionServiceFactory, issueProvider, getCreateMetaUseCase, projectRepository, projectIssueRepository, mediaViewFactory, onCreateMetaChanged, onProjectSelectionChanged, analytics, mobileConfigProvider, issueTypeRequestTypeLinkUseCase, contextId, parameters, attributeMeta, issueScreenState, getProjectPermissions, restTaskTransformer, createIssueFeatureFlagConfig);
  }
}
