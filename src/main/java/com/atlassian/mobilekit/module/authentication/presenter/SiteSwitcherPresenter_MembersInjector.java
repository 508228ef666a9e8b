/*
 * Fills the injectable fields of a SiteSwitcherPresenter from six providers. injectMembers
 * resolves each provider once per call and writes the three schedulers through
 * BasePresenter_MembersInjector's static setters. It then sets mobileKitAuth, authAnalytics and
 * sitesRefresher with this class's own setters. The presenter receives mobileKitAuth as an
 * Observable of MobileKitAuth rather than a MobileKitAuth itself, so it gets a stream to subscribe
 * to instead of a ready instance.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class SiteSwitcherPresenter_MembersInjector implements MembersInjector<SiteSwitcherPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * Yields an Observable, not the auth object, so the presenter has to subscribe to reach a
   * MobileKitAuth.
   */
  private final Provider<Observable<MobileKitAuth>> mobileKitAuthProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthSiteRefresher> sitesRefresherProvider;

  /**
   * Stores the providers without calling them. The scheduler providers are told apart only by
   * argument position.
   */
  public SiteSwitcherPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Observable<MobileKitAuth>> mobileKitAuthProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthSiteRefresher> sitesRefresherProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.sitesRefresherProvider = sitesRefresherProvider;
  }

  public static MembersInjector<SiteSwitcherPresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Observable<MobileKitAuth>> mobileKitAuthProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthSiteRefresher> sitesRefresherProvider) {
    return new SiteSwitcherPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authAnalyticsProvider, sitesRefresherProvider);
  }

  @Override
  public void injectMembers(SiteSwitcherPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // The Observable is fetched once here and stored as is, and nothing subscribes to it during
    // injection.
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectSitesRefresher(instance, sitesRefresherProvider.get());
  }

  /**
   * Each of these setters writes one field directly, the one named in its annotation, so the three
   * fields must stay non-private and visible in this package. Because they are public and static,
   * each can be called on its own to set a single field without running injectMembers.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter.mobileKitAuth")
  public static void injectMobileKitAuth(SiteSwitcherPresenter instance,
      Observable<MobileKitAuth> mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter.authAnalytics")
  public static void injectAuthAnalytics(SiteSwitcherPresenter instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter.sitesRefresher")
  public static void injectSitesRefresher(SiteSwitcherPresenter instance,
      AuthSiteRefresher sitesRefresher) {
    instance.sitesRefresher = sitesRefresher;
  }
}
