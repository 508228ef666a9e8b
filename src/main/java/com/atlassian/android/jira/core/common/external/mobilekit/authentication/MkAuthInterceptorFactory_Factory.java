/*
 * Supplies MkAuthInterceptorFactory instances by gathering seven dependencies from providers: the
 * authentication and EUS module APIs, a token error handler, an authentication delegate, two rx
 * Schedulers and an error event logger. Each get resolves all seven in one pass and passes them by
 * position to the constructor.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.TokenErrorHandler;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.eus.EUSModuleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MkAuthInterceptorFactory_Factory implements Factory<MkAuthInterceptorFactory> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<EUSModuleApi> eusApiProvider;

  private final Provider<TokenErrorHandler> tokenErrorHandlerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  /**
   * Two providers share the type Scheduler, so nothing in the types here tells the io and main
   * schedulers apart. Swapping these fields or their arguments would still compile but would hand
   * each scheduler to the wrong role.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  /**
   * The constructor only stores the providers. No dependency is requested until get is called.
   */
  public MkAuthInterceptorFactory_Factory(Provider<AuthApi> authApiProvider,
      Provider<EUSModuleApi> eusApiProvider, Provider<TokenErrorHandler> tokenErrorHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.authApiProvider = authApiProvider;
    this.eusApiProvider = eusApiProvider;
    this.tokenErrorHandlerProvider = tokenErrorHandlerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public MkAuthInterceptorFactory get() {
    // All seven providers are called on every get, in declaration order. An exception from any of
    // them aborts construction, and no partly built interceptor factory is kept.
    return newInstance(authApiProvider.get(), eusApiProvider.get(), tokenErrorHandlerProvider.get(), authenticationDelegateProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), errorEventLoggerProvider.get());
  }

  public static MkAuthInterceptorFactory_Factory create(Provider<AuthApi> authApiProvider,
      Provider<EUSModuleApi> eusApiProvider, Provider<TokenErrorHandler> tokenErrorHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new MkAuthInterceptorFactory_Factory(authApiProvider, eusApiProvider, tokenErrorHandlerProvider, authenticationDelegateProvider, ioSchedulerProvider, mainSchedulerProvider, errorEventLoggerProvider);
  }

  /**
   * Static constructor entry point used by get. Callers passing schedulers directly must put io
   * before main, since the compiler cannot catch a swap of two Scheduler arguments.
   */
  public static MkAuthInterceptorFactory newInstance(AuthApi authApi, EUSModuleApi eusApi,
      TokenErrorHandler tokenErrorHandler, AuthenticationDelegate authenticationDelegate,
      Scheduler ioScheduler, Scheduler mainScheduler, ErrorEventLogger errorEventLogger) {
    return new MkAuthInterceptorFactory(authApi, eusApi, tokenErrorHandler, authenticationDelegate, ioScheduler, mainScheduler, errorEventLogger);
  }
}
