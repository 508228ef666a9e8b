/*
 * Assembles the OkHttpClient binding from six dependencies and hands them to
 * NetworkModule.provideOkHttpClient: an auth-header interceptor, an EUS response interceptor, the
 * Application, a debug interceptor provider, debugger preferences and an Accept-Language
 * interceptor. The constructor and create() only capture the providers, and nothing is resolved
 * until get() runs. How the interceptors are ordered or whether they are used is decided inside
 * the module method.
 */
package com.atlassian.android.jira.core.di.authenticated;

import android.app.Application;

import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.AcceptLanguageInterceptor;
import com.atlassian.jira.feature.debugger.DebugInterceptorProvider;
import com.atlassian.jira.feature.debugger.DebuggerPrefs;
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The type is only the generic OkHttp Interceptor, so its implementation comes from whatever
   * binding the component supplies for that type.
   */
  private final Provider<Interceptor> authHeadersInterceptorProvider;

  private final Provider<EUSResponseInterceptorApi> authEUSResponseInterceptorProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This is a provider of a DebugInterceptorProvider, so get() returns the
   * DebugInterceptorProvider object itself, not an interceptor. The module method receives that
   * object and decides what to do with it.
   */
  private final Provider<DebugInterceptorProvider> debugInterceptorProvider;

  private final Provider<DebuggerPrefs> debuggerPrefsProvider;

  private final Provider<AcceptLanguageInterceptor> languageInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> authHeadersInterceptorProvider,
      Provider<EUSResponseInterceptorApi> authEUSResponseInterceptorProvider,
      Provider<Application> applicationProvider,
      Provider<DebugInterceptorProvider> debugInterceptorProvider,
      Provider<DebuggerPrefs> debuggerPrefsProvider,
      Provider<AcceptLanguageInterceptor> languageInterceptorProvider) {
    this.module = module;
    this.authHeadersInterceptorProvider = authHeadersInterceptorProvider;
    this.authEUSResponseInterceptorProvider = authEUSResponseInterceptorProvider;
    this.applicationProvider = applicationProvider;
    this.debugInterceptorProvider = debugInterceptorProvider;
    this.debuggerPrefsProvider = debuggerPrefsProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All six providers are queried left to right on every call, and the module method runs each
    // time with freshly resolved arguments. No client is cached here. If any provider throws, the
    // module method is never reached.
    return provideOkHttpClient(module, authHeadersInterceptorProvider.get(), authEUSResponseInterceptorProvider.get(), applicationProvider.get(), debugInterceptorProvider.get(), debuggerPrefsProvider.get(), languageInterceptorProvider.get());
  }

  /**
   * This takes the same seven arguments in the same order as the constructor. Each parameter has a
   * distinct type, so a misordered argument fails to compile instead of being miswired silently.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> authHeadersInterceptorProvider,
      Provider<EUSResponseInterceptorApi> authEUSResponseInterceptorProvider,
      Provider<Application> applicationProvider,
      Provider<DebugInterceptorProvider> debugInterceptorProvider,
      Provider<DebuggerPrefs> debuggerPrefsProvider,
      Provider<AcceptLanguageInterceptor> languageInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, authHeadersInterceptorProvider, authEUSResponseInterceptorProvider, applicationProvider, debugInterceptorProvider, debuggerPrefsProvider, languageInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Interceptor authHeadersInterceptor, EUSResponseInterceptorApi authEUSResponseInterceptor,
      Application application, DebugInterceptorProvider debugInterceptorProvider,
      DebuggerPrefs debuggerPrefs, AcceptLanguageInterceptor languageInterceptor) {
    // A null client from the module triggers a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authHeadersInterceptor, authEUSResponseInterceptor, application, debugInterceptorProvider, debuggerPrefs, languageInterceptor));
  }
}
