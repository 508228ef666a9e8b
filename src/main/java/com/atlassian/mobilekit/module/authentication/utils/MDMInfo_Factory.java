/*
 * Dagger factory that turns a Context provider into MDMInfo objects. get() pulls the context and
 * hands it to newInstance, which only calls the MDMInfo constructor.
 */
package com.atlassian.mobilekit.module.authentication.utils;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an MDMInfo over the context; a new one on each call.
 */
public final class MDMInfo_Factory implements Factory<MDMInfo> {
  /**
   * Kept as a provider so the context is fetched on each get(), not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public MDMInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MDMInfo get() {
    return newInstance(contextProvider.get());
  }

  public static MDMInfo_Factory create(Provider<Context> contextProvider) {
    return new MDMInfo_Factory(contextProvider);
  }

  public static MDMInfo newInstance(Context context) {
    return new MDMInfo(context);
  }
}
