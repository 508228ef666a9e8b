/*
 * Builds JiraReferrerUseCase for Dagger from four providers. The Application and AppPrefs are
 * fetched right away in get. The InstallReferrerClientWrapper and the set of BroadcastReceivers
 * are wrapped in Lazy handles, so those two are only obtained when the use case first asks for
 * them.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics;

import android.app.Application;
import android.content.BroadcastReceiver;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class JiraReferrerUseCase_Factory implements Factory<JiraReferrerUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppPrefs> prefsProvider;

  private final Provider<InstallReferrerClientWrapper> clientWrapperProvider;

  /**
   * Provider of the whole set of referrer receivers. It is read as a single Set value, not one
   * receiver at a time.
   */
  private final Provider<Set<BroadcastReceiver>> referrerReceiversProvider;

  public JiraReferrerUseCase_Factory(Provider<Application> applicationProvider,
      Provider<AppPrefs> prefsProvider,
      Provider<InstallReferrerClientWrapper> clientWrapperProvider,
      Provider<Set<BroadcastReceiver>> referrerReceiversProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.clientWrapperProvider = clientWrapperProvider;
    this.referrerReceiversProvider = referrerReceiversProvider;
  }

  @Override
  public JiraReferrerUseCase get() {
    // DoubleCheck.lazy makes each Lazy call its provider at most once and return that same value
    // afterwards for this use case. A second get on this factory creates new Lazy handles, so the
    // providers may be called again for the next use case.
    return newInstance(applicationProvider.get(), prefsProvider.get(), DoubleCheck.lazy(clientWrapperProvider), DoubleCheck.lazy(referrerReceiversProvider));
  }

  public static JiraReferrerUseCase_Factory create(Provider<Application> applicationProvider,
      Provider<AppPrefs> prefsProvider,
      Provider<InstallReferrerClientWrapper> clientWrapperProvider,
      Provider<Set<BroadcastReceiver>> referrerReceiversProvider) {
    return new JiraReferrerUseCase_Factory(applicationProvider, prefsProvider, clientWrapperProvider, referrerReceiversProvider);
  }

  public static JiraReferrerUseCase newInstance(Application application, AppPrefs prefs,
      Lazy<InstallReferrerClientWrapper> clientWrapper,
      Lazy<Set<BroadcastReceiver>> referrerReceivers) {
    return new JiraReferrerUseCase(application, prefs, clientWrapper, referrerReceivers);
  }
}
