/*
 * injectMembers fills a DebugActivity after the activity exists, pulling one value from each
 * provider per call and writing it straight into the target field. The providers arrive in a fixed
 * order through create or the constructor, and injectMembers relies on that order because several
 * of them share a type. Each static inject method sets a single field, so it can also be called on
 * its own with a value in hand. These methods assign the fields directly, which requires those
 * fields to be visible from this package.
 */
package com.atlassian.android.jira.core.features.settings.debug;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.mdm.LogoutFromAllUseCase;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Fills DebugActivity's fields: two inherited ones through BaseActivity_MembersInjector, then
 * five declared on the activity.
 */
public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<LogoutFromAllUseCase> logoutFromAllUseCaseProvider;

  private final Provider<AccountProvider> accountProvider;

  /**
   * Both feature flag clients come from FeatureFlagClient providers. The ConfigClient scope on
   * their inject methods, Application or Account, records which binding each field takes. Swapping
   * these two arguments would compile but inject the wrong client into each field.
   */
  private final Provider<FeatureFlagClient> anonymousFeatureFlagClientProvider;

  private final Provider<FeatureFlagClient> accountFeatureFlagClientProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DebugActivity_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<LogoutFromAllUseCase> logoutFromAllUseCaseProvider,
      Provider<AccountProvider> accountProvider,
      Provider<FeatureFlagClient> anonymousFeatureFlagClientProvider,
      Provider<FeatureFlagClient> accountFeatureFlagClientProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.logoutFromAllUseCaseProvider = logoutFromAllUseCaseProvider;
    this.accountProvider = accountProvider;
    this.anonymousFeatureFlagClientProvider = anonymousFeatureFlagClientProvider;
    this.accountFeatureFlagClientProvider = accountFeatureFlagClientProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Returns the injector as a MembersInjector and takes the same eight providers in the same order
   * as the constructor.
   */
  public static MembersInjector<DebugActivity> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<LogoutFromAllUseCase> logoutFromAllUseCaseProvider,
      Provider<AccountProvider> accountProvider,
      Provider<FeatureFlagClient> anonymousFeatureFlagClientProvider,
      Provider<FeatureFlagClient> accountFeatureFlagClientProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DebugActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, appPrefsProvider, logoutFromAllUseCaseProvider, accountProvider, anonymousFeatureFlagClientProvider, accountFeatureFlagClientProvider, ioSchedulerProvider);
  }

  /**
   * Base activity fields are set first, then the activity's own fields. Each provider's get runs
   * once here, so calling injectMembers again replaces the fields with whatever the providers
   * return next.
   */
  @Override
  public void injectMembers(DebugActivity instance) {
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectLogoutFromAllUseCase(instance, logoutFromAllUseCaseProvider.get());
    injectAccountProvider(instance, accountProvider.get());
    injectAnonymousFeatureFlagClient(instance, anonymousFeatureFlagClientProvider.get());
    injectAccountFeatureFlagClient(instance, accountFeatureFlagClientProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
  }

  /**
   * The InjectedFieldSignature value names the exact field this method writes.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.debug.DebugActivity.logoutFromAllUseCase")
  public static void injectLogoutFromAllUseCase(DebugActivity instance,
      LogoutFromAllUseCase logoutFromAllUseCase) {
    // Plain field assignment with no null check, so a null from the provider is stored as it is.
    instance.logoutFromAllUseCase = logoutFromAllUseCase;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.debug.DebugActivity.accountProvider")
  public static void injectAccountProvider(DebugActivity instance, AccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }

  /**
   * The Application scope qualifier pairs this method with the application-scoped
   * FeatureFlagClient binding, which is distinct from the account-scoped one below.
   */
  @ConfigClient(
      scope = ConfigClient.Scope.Application
  )
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.debug.DebugActivity.anonymousFeatureFlagClient")
  public static void injectAnonymousFeatureFlagClient(DebugActivity instance,
      FeatureFlagClient anonymousFeatureFlagClient) {
    instance.anonymousFeatureFlagClient = anonymousFeatureFlagClient;
  }

  /**
   * The Account scope qualifier ties this field to the account-level FeatureFlagClient binding, so
   * the field and its qualifier must stay in step.
   */
  @ConfigClient(
      scope = ConfigClient.Scope.Account
  )
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.debug.DebugActivity.accountFeatureFlagClient")
  public static void injectAccountFeatureFlagClient(DebugActivity instance,
      FeatureFlagClient accountFeatureFlagClient) {
    instance.accountFeatureFlagClient = accountFeatureFlagClient;
  }

  /**
   * The Io qualifier selects the I/O Scheduler binding rather than any other Scheduler.
   */
  @Io
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.debug.DebugActivity.ioScheduler")
  public static void injectIoScheduler(DebugActivity instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }
}
