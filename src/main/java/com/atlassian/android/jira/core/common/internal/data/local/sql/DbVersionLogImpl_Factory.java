/*
 * Builds DbVersionLogImpl objects for Dagger from SharedPreferences. get() fetches the preferences
 * from the provider on every call and passes them to newInstance, which callers that already hold
 * the preferences can also use directly.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbVersionLogImpl_Factory implements Factory<DbVersionLogImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public DbVersionLogImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DbVersionLogImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static DbVersionLogImpl_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new DbVersionLogImpl_Factory(prefsProvider);
  }

  public static DbVersionLogImpl newInstance(SharedPreferences prefs) {
    return new DbVersionLogImpl(prefs);
  }
}
