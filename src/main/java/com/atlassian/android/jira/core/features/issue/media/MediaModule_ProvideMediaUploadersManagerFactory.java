/*
 * Builds a MediaUploadersManager by calling provideMediaUploadersManager on a MediaModule instance
 * with ten resolved dependencies. Unlike the companion-based factory above, this one must be given
 * the module object, which it keeps for its whole life and passes into the static helper. get
 * resolves the providers in declaration order. The helper forwards them to the module and then
 * rejects a null result.
 */
package com.atlassian.android.jira.core.features.issue.media;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import rx.Scheduler;

public final class MediaModule_ProvideMediaUploadersManagerFactory implements Factory<MediaUploadersManager> {
  /**
   * The module is held directly rather than through a provider, so it must be non-null by the time
   * get runs; otherwise the helper's instance call throws a NullPointerException.
   */
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  /**
   * The I/O and main schedulers share the type Provider<Scheduler>, so they are told apart only by
   * position; swapping them in create or the constructor would still compile but give each role
   * the other's scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AtlassianAnonymousTracking> atlassianUserTrackingProvider;

  private final Provider<MediaStore> mediaStoreProvider;

  private final Provider<JiraUserEventTracker> jiraUserEventTrackerProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  /**
   * The UseNewUploaderFlag value is passed to the module along with everything else; any choice it
   * drives is made inside the module method, not in this class.
   */
  private final Provider<UseNewUploaderFlag> useNewUploaderFlagProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public MediaModule_ProvideMediaUploadersManagerFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AtlassianAnonymousTracking> atlassianUserTrackingProvider,
      Provider<MediaStore> mediaStoreProvider,
      Provider<JiraUserEventTracker> jiraUserEventTrackerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider,
      Provider<UseNewUploaderFlag> useNewUploaderFlagProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.mediaStoreProvider = mediaStoreProvider;
    this.jiraUserEventTrackerProvider = jiraUserEventTrackerProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.environmentProvider = environmentProvider;
    this.useNewUploaderFlagProvider = useNewUploaderFlagProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public MediaUploadersManager get() {
    // All ten dependencies are fetched on every get(), so a new manager is built each time.
    return provideMediaUploadersManager(module, contextProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), atlassianUserTrackingProvider.get(), mediaStoreProvider.get(), jiraUserEventTrackerProvider.get(), newRelicLoggerProvider.get(), environmentProvider.get(), useNewUploaderFlagProvider.get(), applicationScopeProvider.get());
  }

  /**
   * Static entry point that only wraps its arguments; it resolves nothing, so the providers are
   * not asked for values until get is called.
   */
  public static MediaModule_ProvideMediaUploadersManagerFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AtlassianAnonymousTracking> atlassianUserTrackingProvider,
      Provider<MediaStore> mediaStoreProvider,
      Provider<JiraUserEventTracker> jiraUserEventTrackerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider,
      Provider<UseNewUploaderFlag> useNewUploaderFlagProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new MediaModule_ProvideMediaUploadersManagerFactory(module, contextProvider, ioSchedulerProvider, mainSchedulerProvider, atlassianUserTrackingProvider, mediaStoreProvider, jiraUserEventTrackerProvider, newRelicLoggerProvider, environmentProvider, useNewUploaderFlagProvider, applicationScopeProvider);
  }

  /**
   * Static so it can be called with values that are already resolved; instance is the module, and
   * the argument order mirrors the module method, again with the two schedulers told apart only by
   * position.
   */
  public static MediaUploadersManager provideMediaUploadersManager(MediaModule instance,
      Context context, Scheduler ioScheduler, Scheduler mainScheduler,
      AtlassianAnonymousTracking atlassianUserTracking, MediaStore mediaStore,
      JiraUserEventTracker jiraUserEventTracker, NewRelicLogger newRelicLogger,
      EnvironmentProvider environmentProvider, UseNewUploaderFlag useNewUploaderFlag,
      CoroutineScope applicationScope) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException, so callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaUploadersManager(context, ioScheduler, mainScheduler, atlassianUserTracking, mediaStore, jiraUserEventTracker, newRelicLogger, environmentProvider, useNewUploaderFlag, applicationScope));
  }
}
