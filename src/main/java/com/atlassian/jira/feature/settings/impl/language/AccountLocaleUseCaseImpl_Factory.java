package com.atlassian.jira.feature.settings.impl.language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class AccountLocaleUseCaseImpl_Factory implements Factory<AccountLocaleUseCaseImpl> {
  @Override
  public AccountLocaleUseCaseImpl get() {
    return newInstance();
  }

  public static AccountLocaleUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountLocaleUseCaseImpl newInstance() {
    return new AccountLocaleUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final AccountLocaleUseCaseImpl_Factory INSTANCE = new AccountLocaleUseCaseImpl_Factory();
  }
}
