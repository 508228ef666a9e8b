/*
 * Builds DefaultGetAccount from three providers: the local push registration store, the account
 * repository and a base URL builder. Each provider is held from construction and read only when
 * get() runs, so every get() call makes a new use case from the values current at that call.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultGetAccount_Factory implements Factory<DefaultGetAccount> {
  private final Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BaseUrlBuilder> urlBuilderProvider;

  public DefaultGetAccount_Factory(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider) {
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public DefaultGetAccount get() {
    // Arguments are evaluated left to right, so the three providers are asked in constructor
    // order, each once per call.
    return newInstance(pushRegistrationRepositoryProvider.get(), accountRepositoryProvider.get(), urlBuilderProvider.get());
  }

  public static DefaultGetAccount_Factory create(
      Provider<DbPushRegistrationRepository> pushRegistrationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseUrlBuilder> urlBuilderProvider) {
    return new DefaultGetAccount_Factory(pushRegistrationRepositoryProvider, accountRepositoryProvider, urlBuilderProvider);
  }

  /**
   * Takes ready values by position; its parameter order has to follow the DefaultGetAccount
   * constructor.
   */
  public static DefaultGetAccount newInstance(
      DbPushRegistrationRepository pushRegistrationRepository,
      AccountRepository accountRepository, BaseUrlBuilder urlBuilder) {
    return new DefaultGetAccount(pushRegistrationRepository, accountRepository, urlBuilder);
  }
}
