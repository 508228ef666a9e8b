/*
 * Turns an AuthApi into the Observable<AuthApi> that AuthAndroidModule.providesAutApiObservable
 * builds from it. get() takes an AuthApi from authApiProvider, then hands it to the static
 * providesAutApiObservable, so the AuthApi is resolved before the module method runs.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Observable;

/**
 * Supplies Observable<AuthApi> through AuthAndroidModule.providesAutApiObservable; a new call on each get().
 */
public final class AuthAndroidModule_ProvidesAutApiObservableFactory implements Factory<Observable<AuthApi>> {
  private final AuthAndroidModule module;

  /**
   * Supplies the AuthApi argument; it is called once per get().
   */
  private final Provider<AuthApi> authApiProvider;

  public AuthAndroidModule_ProvidesAutApiObservableFactory(AuthAndroidModule module, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public Observable<AuthApi> get() {
    return providesAutApiObservable(module, authApiProvider.get());
  }

  public static AuthAndroidModule_ProvidesAutApiObservableFactory create(AuthAndroidModule module, Provider<AuthApi> authApiProvider) {
    return new AuthAndroidModule_ProvidesAutApiObservableFactory(module, authApiProvider);
  }

  public static Observable<AuthApi> providesAutApiObservable(AuthAndroidModule instance, AuthApi authApi) {
    // A null Observable from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAutApiObservable(authApi));
  }
}
