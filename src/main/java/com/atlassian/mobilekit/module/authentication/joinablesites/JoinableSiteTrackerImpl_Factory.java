/*
 * Supplies JoinableSiteTrackerImpl to the dependency graph. The constructor stores eight
 * Providers. Each get() pulls one value from every provider and passes them to newInstance, which
 * calls the tracker constructor in the same argument order as JoinableSiteTracker.getNewInstance.
 * create builds the factory statically. newInstance lets code that already holds plain values
 * build a tracker without any providers.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites;

import android.content.Context;
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Observable;
import rx.Scheduler;

/**
 * Builds a JoinableSiteTrackerImpl from its dependencies; a new one on each call.
 */
public final class JoinableSiteTrackerImpl_Factory implements Factory<JoinableSiteTrackerImpl> {
  /**
   * Yields the Observable of AuthInternalApi itself, so the tracker receives the stream rather
   * than a resolved AuthInternalApi.
   */
  private final Provider<Observable<AuthInternalApi>> authInternalObservaleProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * An rx Scheduler, a different type from the MobileKitScheduler of jobSchedulerProvider, so
   * mixing up the two fails to compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AuthInternalSettings> authInternalSettingsProvider;

  private final Provider<MobileKitScheduler> jobSchedulerProvider;

  private final Provider<AtlassianNotificationService> atlassianNotificationServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Providers are only stored here and nothing is resolved, so building the factory does not build
   * any dependency.
   */
  public JoinableSiteTrackerImpl_Factory(Provider<Observable<AuthInternalApi>> authInternalObservaleProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AuthInternalSettings> authInternalSettingsProvider, Provider<MobileKitScheduler> jobSchedulerProvider, Provider<AtlassianNotificationService> atlassianNotificationServiceProvider, Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider) {
    this.authInternalObservaleProvider = authInternalObservaleProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.authInternalSettingsProvider = authInternalSettingsProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.atlassianNotificationServiceProvider = atlassianNotificationServiceProvider;
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public JoinableSiteTrackerImpl get() {
    // Calls every provider once per get(), in constructor order, so each tracker gets whatever the
    // providers return at that moment. A provider that throws stops the build.
    return newInstance(authInternalObservaleProvider.get(), loginUseCaseProvider.get(), ioSchedulerProvider.get(), authInternalSettingsProvider.get(), jobSchedulerProvider.get(), atlassianNotificationServiceProvider.get(), contextProvider.get(), authConfigProvider.get());
  }

  /**
   * Does the same as the public constructor.
   */
  public static JoinableSiteTrackerImpl_Factory create(Provider<Observable<AuthInternalApi>> authInternalObservaleProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AuthInternalSettings> authInternalSettingsProvider, Provider<MobileKitScheduler> jobSchedulerProvider, Provider<AtlassianNotificationService> atlassianNotificationServiceProvider, Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider) {
    return new JoinableSiteTrackerImpl_Factory(authInternalObservaleProvider, loginUseCaseProvider, ioSchedulerProvider, authInternalSettingsProvider, jobSchedulerProvider, atlassianNotificationServiceProvider, contextProvider, authConfigProvider);
  }

  /**
   * Builds a tracker straight from ready values with no providers involved. The argument order
   * must follow the JoinableSiteTrackerImpl constructor.
   */
  public static JoinableSiteTrackerImpl newInstance(Observable<AuthInternalApi> authInternalObservale, LoginUseCase loginUseCase, Scheduler ioScheduler, AuthInternalSettings authInternalSettings, MobileKitScheduler jobScheduler, AtlassianNotificationService atlassianNotificationService, Context context, AuthConfig authConfig) {
    return new JoinableSiteTrackerImpl(authInternalObservale, loginUseCase, ioScheduler, authInternalSettings, jobScheduler, atlassianNotificationService, context, authConfig);
  }
}
