/*
 * Writes the three Scheduler fields of a BasePresenter. injectMembers resolves the io, main and
 * computation providers once each and passes the results to public static setters. The injectors
 * for AbsAuthPresenter, SiteIsReadyEmailPresenter and SiteSwitcherPresenter also call those
 * setters directly.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import com.atlassian.mobilekit.module.authentication.di.Computation;
import com.atlassian.mobilekit.module.authentication.di.Io;
import com.atlassian.mobilekit.module.authentication.di.Main;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class BasePresenter_MembersInjector<V extends Presenter.MvpView>
    implements MembersInjector<BasePresenter<V>> {
  /**
   * All three providers have the same type, so only the constructor's argument order decides which
   * scheduler lands in which field.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public BasePresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  public static <V extends Presenter.MvpView> MembersInjector<BasePresenter<V>> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new BasePresenter_MembersInjector<V>(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Each get() runs once per call, and its value is stored as returned, without a null check.
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectComputationScheduler(instance, computationSchedulerProvider.get());
  }

  @Io
  public static <V extends Presenter.MvpView> void injectIoScheduler(BasePresenter<V> instance,
      Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  @Main
  public static <V extends Presenter.MvpView> void injectMainScheduler(BasePresenter<V> instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  @Computation
  public static <V extends Presenter.MvpView> void injectComputationScheduler(
      BasePresenter<V> instance, Scheduler computationScheduler) {
    instance.computationScheduler = computationScheduler;
  }
}
