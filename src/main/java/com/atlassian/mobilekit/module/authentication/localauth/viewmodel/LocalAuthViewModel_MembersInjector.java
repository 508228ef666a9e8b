/*
 * Fills three fields of an existing LocalAuthViewModel: the repository, the current status and the
 * analytics object. Each injectMembers call draws one value from each held provider and writes it
 * through the matching static setter, in the order repo, currentStatus, analytics. The setters are
 * plain field assignments and can be used alone when the values are already in hand.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthViewModel_MembersInjector implements MembersInjector<LocalAuthViewModel> {
  private final Provider<LocalAuthRepo> repoProvider;

  private final Provider<LocalAuthCurrentStatus> currentStatusProvider;

  private final Provider<LocalAuthAnalytics> analyticsProvider;

  /**
   * The constructor only stores the providers; no value is requested until injectMembers runs, so
   * creating an injector builds no dependency.
   */
  public LocalAuthViewModel_MembersInjector(Provider<LocalAuthRepo> repoProvider,
      Provider<LocalAuthCurrentStatus> currentStatusProvider,
      Provider<LocalAuthAnalytics> analyticsProvider) {
    this.repoProvider = repoProvider;
    this.currentStatusProvider = currentStatusProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LocalAuthViewModel> create(Provider<LocalAuthRepo> repoProvider,
      Provider<LocalAuthCurrentStatus> currentStatusProvider,
      Provider<LocalAuthAnalytics> analyticsProvider) {
    return new LocalAuthViewModel_MembersInjector(repoProvider, currentStatusProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LocalAuthViewModel instance) {
    // The three get() calls run in sequence; if an earlier provider throws, the later fields stay
    // unset, since nothing here catches the failure.
    injectRepo(instance, repoProvider.get());
    injectCurrentStatus(instance, currentStatusProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel.repo")
  public static void injectRepo(LocalAuthViewModel instance, LocalAuthRepo repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel.currentStatus")
  public static void injectCurrentStatus(LocalAuthViewModel instance,
      LocalAuthCurrentStatus currentStatus) {
    instance.currentStatus = currentStatus;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel.analytics")
  public static void injectAnalytics(LocalAuthViewModel instance, LocalAuthAnalytics analytics) {
    instance.analytics = analytics;
  }
}
