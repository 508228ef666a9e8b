/*
 * Builds SiteSwitcherPresenter instances once the caller knows which account and site are
 * selected. Unlike the other factories here, it does not implement Dagger's Factory. Its get takes
 * selectedAccountId and selectedSiteCloudId, puts them first, and fills the other eight arguments
 * from the providers held since construction. create and the constructor only store providers,
 * while newInstance takes all ten values directly.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import rx.Observable;
import rx.Scheduler;

/**
 * Builds a SiteSwitcherPresenter from the account and site ids given at the call and the
 * dependencies held here; a new one on each call.
 */
public final class SiteSwitcherPresenter_Factory {
  /**
   * This provider supplies an Observable of AuthApi, not an AuthApi. The presenter receives the
   * stream itself rather than an instance resolved by the factory.
   */
  private final Provider<Observable<AuthApi>> mobileKitAuthProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthSiteRefresher> sitesRefresherProvider;

  private final Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider;

  /**
   * A CoroutineDispatcher provider held beside three Rx Scheduler providers, so the presenter
   * receives both kinds.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The three Scheduler providers are told apart only by position: main, io, computation. Swapping
   * them at create still compiles.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public SiteSwitcherPresenter_Factory(Provider<Observable<AuthApi>> mobileKitAuthProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthSiteRefresher> sitesRefresherProvider, Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.sitesRefresherProvider = sitesRefresherProvider;
    this.authEUSStepUpApiProvider = authEUSStepUpApiProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  /**
   * The two strings come from the caller rather than from providers, so one factory can build
   * presenters for different selections. The providers are read again on each call.
   */
  public SiteSwitcherPresenter get(String selectedAccountId, String selectedSiteCloudId) {
    return newInstance(selectedAccountId, selectedSiteCloudId, mobileKitAuthProvider.get(), authAnalyticsProvider.get(), sitesRefresherProvider.get(), authEUSStepUpApiProvider.get(), mainDispatcherProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static SiteSwitcherPresenter_Factory create(Provider<Observable<AuthApi>> mobileKitAuthProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthSiteRefresher> sitesRefresherProvider, Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    return new SiteSwitcherPresenter_Factory(mobileKitAuthProvider, authAnalyticsProvider, sitesRefresherProvider, authEUSStepUpApiProvider, mainDispatcherProvider, mainSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * The account id comes before the site cloud id. Both are String, so swapping them compiles but
   * selects the wrong account and site.
   */
  public static SiteSwitcherPresenter newInstance(String selectedAccountId, String selectedSiteCloudId, Observable<AuthApi> mobileKitAuth, AuthAnalytics authAnalytics, AuthSiteRefresher sitesRefresher, AuthEUSStepUpApi authEUSStepUpApi, CoroutineDispatcher mainDispatcher, Scheduler mainScheduler, Scheduler ioScheduler, Scheduler computationScheduler) {
    return new SiteSwitcherPresenter(selectedAccountId, selectedSiteCloudId, mobileKitAuth, authAnalytics, sitesRefresher, authEUSStepUpApi, mainDispatcher, mainScheduler, ioScheduler, computationScheduler);
  }
}
