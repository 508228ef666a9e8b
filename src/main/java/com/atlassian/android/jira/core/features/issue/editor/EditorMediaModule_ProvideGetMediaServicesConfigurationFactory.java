/*
 * Supplies a function from an issue id-or-key to a MediaServicesConfiguration, built by
 * EditorMediaModule.provideGetMediaServicesConfiguration. It draws on an Android Context, two
 * RxJava schedulers, anonymous analytics tracking and a MediaRepository. get() reads all five
 * providers and delegates through the static helper, which rejects a null function. The
 * dependencies are fixed when the function is provided, so later calls for different issues reuse
 * them.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import android.content.Context;

import com.atlassian.android.jira.core.features.issue.IdOrKey;
import com.atlassian.jira.feature.issue.media.domain.MediaRepository;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import rx.Scheduler;

public final class EditorMediaModule_ProvideGetMediaServicesConfigurationFactory implements Factory<Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaServicesConfiguration>> {
  private final EditorMediaModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both scheduler fields have the type rx.Scheduler, so only their position tells them apart
   * here. Which scheduler each one yields is decided wherever this factory is constructed.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public EditorMediaModule_ProvideGetMediaServicesConfigurationFactory(EditorMediaModule module,
      Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaServicesConfiguration> get() {
    // The IO scheduler must come before the main scheduler in this call, matching the module
    // method's parameter order. Swapping them would still compile.
    return provideGetMediaServicesConfiguration(module, contextProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), atlassianAnonymousTrackingProvider.get(), mediaRepositoryProvider.get());
  }

  public static EditorMediaModule_ProvideGetMediaServicesConfigurationFactory create(
      EditorMediaModule module, Provider<Context> contextProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    // create takes the same six arguments in the same order as the constructor, so its callers
    // must keep the IO-then-main order too.
    return new EditorMediaModule_ProvideGetMediaServicesConfigurationFactory(module, contextProvider, ioSchedulerProvider, mainSchedulerProvider, atlassianAnonymousTrackingProvider, mediaRepositoryProvider);
  }

  public static Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaServicesConfiguration> provideGetMediaServicesConfiguration(
      EditorMediaModule instance, Context context, Scheduler ioScheduler, Scheduler mainScheduler,
      AtlassianAnonymousTracking atlassianAnonymousTracking, MediaRepository mediaRepository) {
    // A null function returned by the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetMediaServicesConfiguration(context, ioScheduler, mainScheduler, atlassianAnonymousTracking, mediaRepository));
  }
}
