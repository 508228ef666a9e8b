package com.atlassian.jira.jsm.ops.notification.impl;

import android.content.Context;
import com.atlassian.android.common.account.model.Account;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme")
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
public final class OpsNotificationManagerImpl_Factory implements Factory<OpsNotificationManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private OpsNotificationManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<Account> accountProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public OpsNotificationManagerImpl get() {
    return newInstance(contextProvider.get(), accountProvider.get());
  }

  public static OpsNotificationManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Account> accountProvider) {
    return new OpsNotificationManagerImpl_Factory(contextProvider, accountProvider);
  }

  public static OpsNotificationManagerImpl newInstance(Context context, Account account) {
    return new OpsNotificationManagerImpl(context, account);
  }
}
