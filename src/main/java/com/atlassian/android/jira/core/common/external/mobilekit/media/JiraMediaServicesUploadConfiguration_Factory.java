/*
 * Assembles JiraMediaServicesUploadConfiguration objects from five injected collaborators, kept as
 * Providers so none of them is resolved until get runs. get pulls one value from each provider in
 * constructor order and hands them to newInstance, which calls the constructor directly; create
 * and the public constructor only store the providers. Callers that already have the five values
 * can call newInstance and bypass the providers entirely.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.media;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType;
import com.atlassian.jira.feature.issue.media.domain.MediaRepository;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class JiraMediaServicesUploadConfiguration_Factory implements Factory<JiraMediaServicesUploadConfiguration> {
  /**
   * The five provider fields are stored in the same order as the constructor parameters of the
   * built configuration, and get relies on that order when it passes the resolved values on.
   */
  private final Provider<JiraMediaServicesUsageType> usageTypeProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public JiraMediaServicesUploadConfiguration_Factory(
      Provider<JiraMediaServicesUsageType> usageTypeProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.usageTypeProvider = usageTypeProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public JiraMediaServicesUploadConfiguration get() {
    // Resolves usage type, application scope, context, anonymous tracking and media repository in
    // that order; if any provider throws, no configuration is built, and each successful call
    // builds a new instance rather than reusing a previous one.
    return newInstance(usageTypeProvider.get(), applicationScopeProvider.get(), contextProvider.get(), atlassianAnonymousTrackingProvider.get(), mediaRepositoryProvider.get());
  }

  public static JiraMediaServicesUploadConfiguration_Factory create(
      Provider<JiraMediaServicesUsageType> usageTypeProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new JiraMediaServicesUploadConfiguration_Factory(usageTypeProvider, applicationScopeProvider, contextProvider, atlassianAnonymousTrackingProvider, mediaRepositoryProvider);
  }

  /**
   * The argument order here must match the configuration's constructor, which takes the usage type
   * first and the media repository last; a reordering in one place without the other would be a
   * compile error only where the types differ, so it needs care.
   */
  public static JiraMediaServicesUploadConfiguration newInstance(
      JiraMediaServicesUsageType usageType, CoroutineScope applicationScope, Context context,
      AtlassianAnonymousTracking atlassianAnonymousTracking, MediaRepository mediaRepository) {
    return new JiraMediaServicesUploadConfiguration(usageType, applicationScope, context, atlassianAnonymousTracking, mediaRepository);
  }
}
