/*
 * Dagger factory that gives GetSignedInAccountsImpl an RxJava Observable of AuthApi rather than an
 * AuthApi itself, so the impl receives a stream it must subscribe to.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Observable;

/**
 * Builds a GetSignedInAccountsImpl from its dependencies; a new one on each call.
 */
public final class GetSignedInAccountsImpl_Factory implements Factory<GetSignedInAccountsImpl> {
  private final Provider<Observable<AuthApi>> authApiProvider;

  public GetSignedInAccountsImpl_Factory(Provider<Observable<AuthApi>> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public GetSignedInAccountsImpl get() {
    // The provider is asked for the Observable on every get(), and the factory never subscribes to
    // it.
    return newInstance(authApiProvider.get());
  }

  public static GetSignedInAccountsImpl_Factory create(Provider<Observable<AuthApi>> authApiProvider) {
    return new GetSignedInAccountsImpl_Factory(authApiProvider);
  }

  public static GetSignedInAccountsImpl newInstance(Observable<AuthApi> authApi) {
    return new GetSignedInAccountsImpl(authApi);
  }
}
