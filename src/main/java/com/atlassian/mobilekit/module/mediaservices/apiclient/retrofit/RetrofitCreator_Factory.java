/*
 * Dagger factory for RetrofitCreator, built from a MediaInterceptor, a ProgressSupport and a
 * LoggingInterceptorCreator. The providers are held from construction. Each get() asks each
 * provider once and hands the values to newInstance, which runs the RetrofitCreator constructor,
 * so every call builds a new creator. create wraps the providers; newInstance is for callers that
 * already have the three values.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitCreator_Factory implements Factory<RetrofitCreator> {
  private final Provider<MediaInterceptor> mediaInterceptorProvider;
  /**
   * A single ProgressSupport carries both the converter factory that stores listeners and the
   * interceptor that takes them back, using one shared map.
   */
  private final Provider<ProgressSupport> progressSupportProvider;
  private final Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider;

  public RetrofitCreator_Factory(Provider<MediaInterceptor> mediaInterceptorProvider, Provider<ProgressSupport> progressSupportProvider, Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider) {
    this.mediaInterceptorProvider = mediaInterceptorProvider;
    this.progressSupportProvider = progressSupportProvider;
    this.loggingInterceptorCreatorProvider = loggingInterceptorCreatorProvider;
  }

  @Override
  public RetrofitCreator get() {
    return newInstance(mediaInterceptorProvider.get(), progressSupportProvider.get(), loggingInterceptorCreatorProvider.get());
  }

  public static RetrofitCreator_Factory create(Provider<MediaInterceptor> mediaInterceptorProvider, Provider<ProgressSupport> progressSupportProvider, Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider) {
    return new RetrofitCreator_Factory(mediaInterceptorProvider, progressSupportProvider, loggingInterceptorCreatorProvider);
  }

  public static RetrofitCreator newInstance(MediaInterceptor mediaInterceptor, ProgressSupport progressSupport, LoggingInterceptorCreator loggingInterceptorCreator) {
    return new RetrofitCreator(mediaInterceptor, progressSupport, loggingInterceptorCreator);
  }
}
