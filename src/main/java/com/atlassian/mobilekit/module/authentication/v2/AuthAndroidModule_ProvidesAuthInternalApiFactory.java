/*
 * Supplies an Observable<AuthInternalApi> by giving AuthAndroidModule.providesAuthInternalApi an
 * AuthInternalApi drawn from internalApiProvider. The two steps happen in that order inside get():
 * the provider is asked first, and its result becomes the module call's only argument through the
 * static providesAuthInternalApi.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Observable;

/**
 * Supplies Observable<AuthInternalApi> through AuthAndroidModule.providesAuthInternalApi; a new call on each get().
 */
public final class AuthAndroidModule_ProvidesAuthInternalApiFactory implements Factory<Observable<AuthInternalApi>> {
  private final AuthAndroidModule module;

  /**
   * Queried on each get(); how often it builds a new AuthInternalApi depends on how that provider
   * is bound.
   */
  private final Provider<AuthInternalApi> internalApiProvider;

  public AuthAndroidModule_ProvidesAuthInternalApiFactory(AuthAndroidModule module, Provider<AuthInternalApi> internalApiProvider) {
    this.module = module;
    this.internalApiProvider = internalApiProvider;
  }

  @Override
  public Observable<AuthInternalApi> get() {
    return providesAuthInternalApi(module, internalApiProvider.get());
  }

  public static AuthAndroidModule_ProvidesAuthInternalApiFactory create(AuthAndroidModule module, Provider<AuthInternalApi> internalApiProvider) {
    return new AuthAndroidModule_ProvidesAuthInternalApiFactory(module, internalApiProvider);
  }

  public static Observable<AuthInternalApi> providesAuthInternalApi(AuthAndroidModule instance, AuthInternalApi internalApi) {
    // A null Observable fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthInternalApi(internalApi));
  }
}
