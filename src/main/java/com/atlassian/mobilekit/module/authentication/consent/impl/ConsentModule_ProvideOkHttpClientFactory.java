/*
 * Wraps ConsentModule.provideOkHttpClient as a Dagger Factory with no dependencies. Each get()
 * calls the module method again and returns its client.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Supplies OkHttpClient through ConsentModule.provideOkHttpClient; unscoped here, the component decides caching.
 */
public final class ConsentModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ConsentModule module;

  public ConsentModule_ProvideOkHttpClientFactory(ConsentModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ConsentModule_ProvideOkHttpClientFactory create(ConsentModule module) {
    return new ConsentModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ConsentModule instance) {
    // A null client from the module method throws a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
