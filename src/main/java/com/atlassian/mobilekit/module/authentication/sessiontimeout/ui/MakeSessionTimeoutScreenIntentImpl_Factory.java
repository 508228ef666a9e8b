/*
 * Builds MakeSessionTimeoutScreenIntentImpl for Dagger from a Context provider. get() reads the
 * Context and passes it to newInstance, which only calls the constructor. create wraps the
 * provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MakeSessionTimeoutScreenIntentImpl from its dependencies; a new one on each call.
 */
public final class MakeSessionTimeoutScreenIntentImpl_Factory implements Factory<MakeSessionTimeoutScreenIntentImpl> {
  private final Provider<Context> contextProvider;

  public MakeSessionTimeoutScreenIntentImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MakeSessionTimeoutScreenIntentImpl get() {
    // The Context is read from its provider on every call, before construction.
    return newInstance(contextProvider.get());
  }

  public static MakeSessionTimeoutScreenIntentImpl_Factory create(Provider<Context> contextProvider) {
    return new MakeSessionTimeoutScreenIntentImpl_Factory(contextProvider);
  }

  public static MakeSessionTimeoutScreenIntentImpl newInstance(Context context) {
    return new MakeSessionTimeoutScreenIntentImpl(context);
  }
}
