/*
 * Supplies a MediaViewFactory to Dagger by passing ten dependencies to the media module's provider
 * method. The instance holds one Provider per dependency and resolves none of them until get() is
 * called. get() then hands the resolved values to the static provideMediaViewFactory, which calls
 * the module and rejects a null result. create() and the constructor build the same holder, and
 * the static method can also be called directly with values already in hand.
 */
package com.atlassian.android.jira.core.features.issue.media;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore;
import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MediaModule_ProvideMediaViewFactoryFactory implements Factory<MediaViewFactory> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  /**
   * The I/O and main schedulers share the Scheduler type, so swapping these two providers or their
   * argument positions still compiles but passes the wrong scheduler to the module.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AtlassianAnonymousTracking> atlassianUserTrackingProvider;

  private final Provider<JiraUserEventTracker> jiraUserEventTrackerProvider;

  private final Provider<MediaStore> mediaStoreProvider;

  private final Provider<MediaUploadersManager> mediaUploadersManagerProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  private final Provider<AppTypeInfoProvider> appTypeInfoProvider;

  /**
   * Only stores the providers; no dependency is requested here, so building the holder cannot fail
   * on a missing or faulty dependency.
   */
  public MediaModule_ProvideMediaViewFactoryFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AtlassianAnonymousTracking> atlassianUserTrackingProvider,
      Provider<JiraUserEventTracker> jiraUserEventTrackerProvider,
      Provider<MediaStore> mediaStoreProvider,
      Provider<MediaUploadersManager> mediaUploadersManagerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider,
      Provider<AppTypeInfoProvider> appTypeInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.jiraUserEventTrackerProvider = jiraUserEventTrackerProvider;
    this.mediaStoreProvider = mediaStoreProvider;
    this.mediaUploadersManagerProvider = mediaUploadersManagerProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.environmentProvider = environmentProvider;
    this.appTypeInfoProvider = appTypeInfoProvider;
  }

  /**
   * Each call asks every provider again, left to right in argument order, and calls the module
   * anew; this class caches nothing, so whether callers share one factory depends on the module
   * method and the providers' scoping.
   */
  @Override
  public MediaViewFactory get() {
    return provideMediaViewFactory(module, contextProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), atlassianUserTrackingProvider.get(), jiraUserEventTrackerProvider.get(), mediaStoreProvider.get(), mediaUploadersManagerProvider.get(), newRelicLoggerProvider.get(), environmentProvider.get(), appTypeInfoProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static MediaModule_ProvideMediaViewFactoryFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AtlassianAnonymousTracking> atlassianUserTrackingProvider,
      Provider<JiraUserEventTracker> jiraUserEventTrackerProvider,
      Provider<MediaStore> mediaStoreProvider,
      Provider<MediaUploadersManager> mediaUploadersManagerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider,
      Provider<AppTypeInfoProvider> appTypeInfoProvider) {
    return new MediaModule_ProvideMediaViewFactoryFactory(module, contextProvider, ioSchedulerProvider, mainSchedulerProvider, atlassianUserTrackingProvider, jiraUserEventTrackerProvider, mediaStoreProvider, mediaUploadersManagerProvider, newRelicLoggerProvider, environmentProvider, appTypeInfoProvider);
  }

  /**
   * Works without a holder instance, so a caller that already has all ten values can get a factory
   * without wrapping them in providers.
   */
  public static MediaViewFactory provideMediaViewFactory(MediaModule instance, Context context,
      Scheduler ioScheduler, Scheduler mainScheduler, AtlassianAnonymousTracking atlassianUserTracking,
      JiraUserEventTracker jiraUserEventTracker, MediaStore mediaStore,
      MediaUploadersManager mediaUploadersManager, NewRelicLogger newRelicLogger,
      EnvironmentProvider environmentProvider, AppTypeInfoProvider appTypeInfoProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaViewFactory(context, ioScheduler, mainScheduler, atlassianUserTracking, jiraUserEventTracker, mediaStore, mediaUploadersManager, newRelicLogger, environmentProvider, appTypeInfoProvider));
  }
}
