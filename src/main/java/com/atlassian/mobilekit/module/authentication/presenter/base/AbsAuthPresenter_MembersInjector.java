/*
 * Fills the injectable fields of any AbsAuthPresenter, whatever its view type, from eight
 * providers. injectMembers writes the three schedulers through BasePresenter_MembersInjector,
 * which requires AbsAuthPresenter to be a BasePresenter. It then sets the five authentication
 * collaborators with this class's static setters. Those setters are public and generic, and the
 * SiteIsReadyEmailPresenter injector calls them for its inherited fields.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * ViewType only constrains which AbsAuthPresenter is injected, and none of the injected values
 * depends on it.
 */
public final class AbsAuthPresenter_MembersInjector<ViewType extends AuthMvpView>
    implements MembersInjector<AbsAuthPresenter<ViewType>> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Keeps the providers for later use. The argument order must match each field's meaning, since
   * the three scheduler providers share one type and nothing checks which is which.
   */
  public AbsAuthPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
  }

  /**
   * Static factory mirroring the constructor, with ViewType inferred from the call's target type.
   */
  public static <ViewType extends AuthMvpView> MembersInjector<AbsAuthPresenter<ViewType>> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider) {
    return new AbsAuthPresenter_MembersInjector<ViewType>(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider);
  }

  @Override
  public void injectMembers(AbsAuthPresenter<ViewType> instance) {
    // Schedulers come first, then the auth fields, each from a single get() per call, and the
    // values are assigned without null checks.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
  }

  /**
   * Being generic over ViewType lets one setter serve every AbsAuthPresenter parameterization. The
   * direct field write needs mobileKitAuth to be non-private within this package.
   */
  public static <ViewType extends AuthMvpView> void injectMobileKitAuth(
      AbsAuthPresenter<ViewType> instance, MobileKitAuth mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  public static <ViewType extends AuthMvpView> void injectAuthInternal(
      AbsAuthPresenter<ViewType> instance, AuthInternalApi authInternal) {
    instance.authInternal = authInternal;
  }

  public static <ViewType extends AuthMvpView> void injectAuthAnalytics(
      AbsAuthPresenter<ViewType> instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  /**
   * Sets only the use case and leaves the schedulers and the other fields as they were.
   */
  public static <ViewType extends AuthMvpView> void injectLoginUseCase(
      AbsAuthPresenter<ViewType> instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  /**
   * Last of the writes in injectMembers. As with the other setters, a second injection simply
   * overwrites the earlier value.
   */
  public static <ViewType extends AuthMvpView> void injectAuthConfig(
      AbsAuthPresenter<ViewType> instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }
}
