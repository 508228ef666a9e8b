package com.atlassian.jira.feature.board.impl.di;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFeatureModule_Companion_ProvideEnvironmentProviderFactory implements Factory<EnvironmentProvider> {
  private final Provider<Account> accountProvider;

  private final Provider<AuthApi> authApiProvider;

  public BoardFeatureModule_Companion_ProvideEnvironmentProviderFactory(
      Provider<Account> accountProvider, Provider<AuthApi> authApiProvider) {
    this.accountProvider = accountProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public EnvironmentProvider get() {
    return provideEnvironmentProvider(accountProvider.get(), authApiProvider.get());
  }

  public static BoardFeatureModule_Companion_ProvideEnvironmentProviderFactory create(
      Provider<Account> accountProvider, Provider<AuthApi> authApiProvider) {
    return new BoardFeatureModule_Companion_ProvideEnvironmentProviderFactory(accountProvider, authApiProvider);
  }

  public static EnvironmentProvider provideEnvironmentProvider(Account account, AuthApi authApi) {
    return Preconditions.checkNotNullFromProvides(BoardFeatureModule.Companion.provideEnvironmentProvider(account, authApi));
  }
}
