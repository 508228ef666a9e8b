package com.atlassian.android.jira.core.features.profile;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.profile.avatar.AvatarStore;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.Scheduler;

@ScopeMetadata
@QualifierMetadata({
    "com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main",
    "com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io"
})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<FeedbackProvider> feedbackProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<ProfileUseCasesFactory> useCaseFactoryProvider;

  private final Provider<AvatarStore> avatarStoreProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Account> accountProvider2;

  private ProfilePresenter_Factory(Provider<FeedbackProvider> feedbackProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AuthApi> authApiProvider, Provider<ProfileUseCasesFactory> useCaseFactoryProvider,
      Provider<AvatarStore> avatarStoreProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AccountProvider> accountProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Account> accountProvider2) {
    this.feedbackProvider = feedbackProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.authApiProvider = authApiProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.avatarStoreProvider = avatarStoreProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.accountProvider = accountProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountProvider2 = accountProvider2;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(feedbackProvider.get(), authenticationDelegateProvider.get(), authApiProvider.get(), useCaseFactoryProvider.get(), avatarStoreProvider.get(), dateTimeProvider.get(), analyticsProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), accountProvider.get(), accountRepositoryProvider.get(), accountProvider2.get());
  }

  public static ProfilePresenter_Factory create(Provider<FeedbackProvider> feedbackProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AuthApi> authApiProvider, Provider<ProfileUseCasesFactory> useCaseFactoryProvider,
      Provider<AvatarStore> avatarStoreProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AccountProvider> accountProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Account> accountProvider2) {
    return new ProfilePresenter_Factory(feedbackProvider, authenticationDelegateProvider, authApiProvider, useCaseFactoryProvider, avatarStoreProvider, dateTimeProvider, analyticsProvider, mainSchedulerProvider, ioSchedulerProvider, accountProvider, accountRepositoryProvider, accountProvider2);
  }

  public static ProfilePresenter newInstance(FeedbackProvider feedbackProvider,
      AuthenticationDelegate authenticationDelegate, AuthApi authApi,
      ProfileUseCasesFactory useCaseFactory, AvatarStore avatarStore,
      DateTimeProvider dateTimeProvider, JiraUserEventTracker analytics, Scheduler mainScheduler,
      Scheduler ioScheduler, AccountProvider accountProvider, AccountRepository accountRepository,
      Account account) {
    return new ProfilePresenter(feedbackProvider, authenticationDelegate, authApi, useCaseFactory, avatarStore, dateTimeProvider, analytics, mainScheduler, ioScheduler, accountProvider, accountRepository, account);
  }
}
