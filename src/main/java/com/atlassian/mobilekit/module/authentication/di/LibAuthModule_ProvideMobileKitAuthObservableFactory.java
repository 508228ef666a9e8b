/*
 * Supplies an RxJava Observable<AuthApi> from LibAuthModule.provideMobileKitAuthObservable. The
 * observable is returned as-is and this class never subscribes to it, so what it emits, and when,
 * is set by the module.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Observable;

/**
 * Supplies Observable<AuthApi> through LibAuthModule.provideMobileKitAuthObservable; a new call on each get().
 */
public final class LibAuthModule_ProvideMobileKitAuthObservableFactory implements Factory<Observable<AuthApi>> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideMobileKitAuthObservableFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Observable<AuthApi> get() {
    // get() forwards to the static helper; each call asks the module again instead of reusing an
    // earlier observable.
    return provideMobileKitAuthObservable(module);
  }

  public static LibAuthModule_ProvideMobileKitAuthObservableFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideMobileKitAuthObservableFactory(module);
  }

  public static Observable<AuthApi> provideMobileKitAuthObservable(LibAuthModule instance) {
    // Only the Observable reference is checked for null; values it later emits are not checked
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitAuthObservable());
  }
}
