/*
 * Provides a SqlDriver by asking the Context provider for a Context and passing it to
 * UnauthenticatedDataModule.provideSqlDriver. Nothing is cached in this factory, so each get()
 * makes a fresh module call.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import app.cash.sqldelight.db.SqlDriver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedDataModule_ProvideSqlDriverFactory implements Factory<SqlDriver> {
  private final UnauthenticatedDataModule module;

  private final Provider<Context> contextProvider;

  public UnauthenticatedDataModule_ProvideSqlDriverFactory(UnauthenticatedDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlDriver get() {
    // The Context is resolved first and the module method runs after it, so if the Context
    // provider throws, no driver is built.
    return provideSqlDriver(module, contextProvider.get());
  }

  public static UnauthenticatedDataModule_ProvideSqlDriverFactory create(
      UnauthenticatedDataModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedDataModule_ProvideSqlDriverFactory(module, contextProvider);
  }

  public static SqlDriver provideSqlDriver(UnauthenticatedDataModule instance, Context context) {
    // A null driver from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSqlDriver(context));
  }
}
