/*
 * Produces an IssueMediaCollectionRequest by giving JiraEditorModule the issue's IssueIdOrKey, an
 * rx Scheduler and a MediaStore. get() resolves the three providers and delegates to the static
 * provideIssueMediaCollectionRequest, which throws if the module returns null.
 * IssueMediaCollectionRequest is also a parameter type of
 * JiraEditorModule_ProvideMediaPickerFactoryFactory, so this factory's output type is one of that
 * factory's inputs.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.jira.core.features.issue.IdOrKey;
import com.atlassian.android.jira.core.features.issue.editor.media.IssueMediaCollectionRequest;
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class JiraEditorModule_ProvideIssueMediaCollectionRequestFactory implements Factory<IssueMediaCollectionRequest> {
  private final JiraEditorModule module;

  private final Provider<IdOrKey.IssueIdOrKey> issueIdOrKeyProvider;

  /**
   * The scheduler is passed through unchanged; which scheduler arrives depends on how the provider
   * is bound, not on this class.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<MediaStore> mediaStoreProvider;

  public JiraEditorModule_ProvideIssueMediaCollectionRequestFactory(JiraEditorModule module,
      Provider<IdOrKey.IssueIdOrKey> issueIdOrKeyProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<MediaStore> mediaStoreProvider) {
    this.module = module;
    this.issueIdOrKeyProvider = issueIdOrKeyProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mediaStoreProvider = mediaStoreProvider;
  }

  @Override
  public IssueMediaCollectionRequest get() {
    // The issue key is resolved first, then the scheduler, then the store, matching the parameter
    // order of the module method.
    return provideIssueMediaCollectionRequest(module, issueIdOrKeyProvider.get(), ioSchedulerProvider.get(), mediaStoreProvider.get());
  }

  public static JiraEditorModule_ProvideIssueMediaCollectionRequestFactory create(
      JiraEditorModule module, Provider<IdOrKey.IssueIdOrKey> issueIdOrKeyProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<MediaStore> mediaStoreProvider) {
    return new JiraEditorModule_ProvideIssueMediaCollectionRequestFactory(module, issueIdOrKeyProvider, ioSchedulerProvider, mediaStoreProvider);
  }

  public static IssueMediaCollectionRequest provideIssueMediaCollectionRequest(
      JiraEditorModule instance, IdOrKey.IssueIdOrKey issueIdOrKey, Scheduler ioScheduler,
      MediaStore mediaStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueMediaCollectionRequest(issueIdOrKey, ioScheduler, mediaStore));
  }
}
