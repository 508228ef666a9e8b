/*
 * Builds a LocalPushDeviceNameDataSource from the AppPrefs provider, reading it on each get(), so
 * every get() makes a new data source over the preferences that provider gives. newInstance lets a
 * caller build one from a plain AppPrefs without a Provider.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.data.local;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalPushDeviceNameDataSource_Factory implements Factory<LocalPushDeviceNameDataSource> {
  private final Provider<AppPrefs> appPrefsProvider;

  public LocalPushDeviceNameDataSource_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public LocalPushDeviceNameDataSource get() {
    return newInstance(appPrefsProvider.get());
  }

  public static LocalPushDeviceNameDataSource_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new LocalPushDeviceNameDataSource_Factory(appPrefsProvider);
  }

  public static LocalPushDeviceNameDataSource newInstance(AppPrefs appPrefs) {
    return new LocalPushDeviceNameDataSource(appPrefs);
  }
}
