/*
 * Turns the bound SqlDriver into the debugger's DelightDatabase. Each get pulls a driver from its
 * provider and passes it to the companion's provideDatabase, so each get yields a new database
 * object.
 */
package com.atlassian.jira.feature.debugger.impl.di;

import app.cash.sqldelight.db.SqlDriver;
import com.atlassian.jira.feature.debugger.impl.DelightDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebuggerServiceModule_Companion_ProvideDatabaseFactory implements Factory<DelightDatabase> {
  private final Provider<SqlDriver> driverProvider;

  public DebuggerServiceModule_Companion_ProvideDatabaseFactory(Provider<SqlDriver> driverProvider) {
    this.driverProvider = driverProvider;
  }

  @Override
  public DelightDatabase get() {
    return provideDatabase(driverProvider.get());
  }

  public static DebuggerServiceModule_Companion_ProvideDatabaseFactory create(Provider<SqlDriver> driverProvider) {
    return new DebuggerServiceModule_Companion_ProvideDatabaseFactory(driverProvider);
  }

  public static DelightDatabase provideDatabase(SqlDriver driver) {
    // If the companion returned null, this call would fail with an exception, so the null never
    // reaches a consumer.
    return Preconditions.checkNotNullFromProvides(DebuggerServiceModule.Companion.provideDatabase(driver));
  }
}
