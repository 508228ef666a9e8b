/*
 * Builds the editor's MediaPickerFactory from eight dependencies: the host activity, the upload
 * configuration, the issue's IssueIdOrKey, a short media identifier, an ActivityLauncher, an
 * IssueMediaCollectionRequest, a MediaUploaderMap and the Account. get() resolves every provider
 * in order and passes the values to the static provideMediaPickerFactory, which calls
 * JiraEditorModule and rejects a null result. Nothing is cached, so each get() asks the module
 * again with freshly resolved values.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUploadConfiguration;
import com.atlassian.android.jira.core.features.issue.IdOrKey;
import com.atlassian.android.jira.core.features.issue.editor.media.IssueMediaCollectionRequest;
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory;
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideMediaPickerFactoryFactory implements Factory<MediaPickerFactory> {
  private final JiraEditorModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<JiraMediaServicesUploadConfiguration> jiraMediaServicesUploadConfigurationProvider;

  private final Provider<IdOrKey.IssueIdOrKey> issueIdOrKeyProvider;

  /**
   * The identifier is held boxed as Provider<Short> because a generic provider cannot carry a
   * primitive; it is unboxed when passed to the short parameter of provideMediaPickerFactory.
   */
  private final Provider<Short> mediaIdentifierProvider;

  private final Provider<ActivityLauncher> activityLauncherProvider;

  /**
   * IssueMediaCollectionRequest is the type built by
   * JiraEditorModule_ProvideIssueMediaCollectionRequestFactory, which also takes an IssueIdOrKey,
   * just as this factory does.
   */
  private final Provider<IssueMediaCollectionRequest> issueMediaCollectionRequestProvider;

  private final Provider<MediaUploaderMap> mediaUploaderMapProvider;

  private final Provider<Account> accountProvider;

  public JiraEditorModule_ProvideMediaPickerFactoryFactory(JiraEditorModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<JiraMediaServicesUploadConfiguration> jiraMediaServicesUploadConfigurationProvider,
      Provider<IdOrKey.IssueIdOrKey> issueIdOrKeyProvider, Provider<Short> mediaIdentifierProvider,
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<IssueMediaCollectionRequest> issueMediaCollectionRequestProvider,
      Provider<MediaUploaderMap> mediaUploaderMapProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.jiraMediaServicesUploadConfigurationProvider = jiraMediaServicesUploadConfigurationProvider;
    this.issueIdOrKeyProvider = issueIdOrKeyProvider;
    this.mediaIdentifierProvider = mediaIdentifierProvider;
    this.activityLauncherProvider = activityLauncherProvider;
    this.issueMediaCollectionRequestProvider = issueMediaCollectionRequestProvider;
    this.mediaUploaderMapProvider = mediaUploaderMapProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public MediaPickerFactory get() {
    // If mediaIdentifierProvider.get() yields null, unboxing it into the short parameter throws a
    // NullPointerException before the module is called.
    return provideMediaPickerFactory(module, activityProvider.get(), jiraMediaServicesUploadConfigurationProvider.get(), issueIdOrKeyProvider.get(), mediaIdentifierProvider.get(), activityLauncherProvider.get(), issueMediaCollectionRequestProvider.get(), mediaUploaderMapProvider.get(), accountProvider.get());
  }

  public static JiraEditorModule_ProvideMediaPickerFactoryFactory create(JiraEditorModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<JiraMediaServicesUploadConfiguration> jiraMediaServicesUploadConfigurationProvider,
      Provider<IdOrKey.IssueIdOrKey> issueIdOrKeyProvider, Provider<Short> mediaIdentifierProvider,
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<IssueMediaCollectionRequest> issueMediaCollectionRequestProvider,
      Provider<MediaUploaderMap> mediaUploaderMapProvider, Provider<Account> accountProvider) {
    return new JiraEditorModule_ProvideMediaPickerFactoryFactory(module, activityProvider, jiraMediaServicesUploadConfigurationProvider, issueIdOrKeyProvider, mediaIdentifierProvider, activityLauncherProvider, issueMediaCollectionRequestProvider, mediaUploaderMapProvider, accountProvider);
  }

  /**
   * Callers that already hold resolved values can use this method directly; mediaIdentifier is a
   * primitive, so it cannot be null at this point.
   */
  public static MediaPickerFactory provideMediaPickerFactory(JiraEditorModule instance,
      FragmentActivity activity,
      JiraMediaServicesUploadConfiguration jiraMediaServicesUploadConfiguration,
      IdOrKey.IssueIdOrKey issueIdOrKey, short mediaIdentifier, ActivityLauncher activityLauncher,
      IssueMediaCollectionRequest issueMediaCollectionRequest, MediaUploaderMap mediaUploaderMap,
      Account account) {
    // The null check covers only the returned factory; the arguments are passed to the module
    // without any check in this class.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPickerFactory(activity, jiraMediaServicesUploadConfiguration, issueIdOrKey, mediaIdentifier, activityLauncher, issueMediaCollectionRequest, mediaUploaderMap, account));
  }
}
