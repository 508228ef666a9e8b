/*
 * Supplies a function from an issue id-or-key to a MediaCollectionRequest, built by
 * EditorMediaModule.provideGetIssueMediaCollectionRequest from an RxJava Scheduler and a
 * MediaRepository. The scheduler and repository are resolved when the function is provided, not
 * when it is later called, so every call of one returned function receives the same pair.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.jira.core.features.issue.IdOrKey;
import com.atlassian.jira.feature.issue.media.domain.MediaRepository;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import rx.Scheduler;

/**
 * The wildcard bounds are part of the binding key, so consumers must request this exact Function1
 * type with the same ? super and ? extends bounds.
 */
public final class EditorMediaModule_ProvideGetIssueMediaCollectionRequestFactory implements Factory<Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaCollectionRequest>> {
  private final EditorMediaModule module;

  /**
   * This is an rx.Scheduler, not a coroutine dispatcher like the one the presenter injector uses.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public EditorMediaModule_ProvideGetIssueMediaCollectionRequestFactory(EditorMediaModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaCollectionRequest> get() {
    return provideGetIssueMediaCollectionRequest(module, ioSchedulerProvider.get(), mediaRepositoryProvider.get());
  }

  public static EditorMediaModule_ProvideGetIssueMediaCollectionRequestFactory create(
      EditorMediaModule module, Provider<Scheduler> ioSchedulerProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new EditorMediaModule_ProvideGetIssueMediaCollectionRequestFactory(module, ioSchedulerProvider, mediaRepositoryProvider);
  }

  public static Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaCollectionRequest> provideGetIssueMediaCollectionRequest(
      EditorMediaModule instance, Scheduler ioScheduler, MediaRepository mediaRepository) {
    // A null function from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetIssueMediaCollectionRequest(ioScheduler, mediaRepository));
  }
}
