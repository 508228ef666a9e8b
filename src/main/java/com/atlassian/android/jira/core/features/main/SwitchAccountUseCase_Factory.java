package com.atlassian.android.jira.core.features.main;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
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
public final class SwitchAccountUseCase_Factory implements Factory<SwitchAccountUseCase> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthenticationDelegate> accountDelegateProvider;

  private SwitchAccountUseCase_Factory(Provider<AuthApi> authApiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthenticationDelegate> accountDelegateProvider) {
    this.authApiProvider = authApiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountDelegateProvider = accountDelegateProvider;
  }

  @Override
  public SwitchAccountUseCase get() {
    return newInstance(authApiProvider.get(), accountRepositoryProvider.get(), accountDelegateProvider.get());
  }

  public static SwitchAccountUseCase_Factory create(Provider<AuthApi> authApiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthenticationDelegate> accountDelegateProvider) {
    return new SwitchAccountUseCase_Factory(authApiProvider, accountRepositoryProvider, accountDelegateProvider);
  }

  public static SwitchAccountUseCase newInstance(AuthApi authApi,
      AccountRepository accountRepository, AuthenticationDelegate accountDelegate) {
    return new SwitchAccountUseCase(authApi, accountRepository, accountDelegate);
  }
}
