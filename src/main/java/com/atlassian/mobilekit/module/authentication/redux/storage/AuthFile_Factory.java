/*
 * Dagger factory for AuthFile with a single Context provider: get reads the provider on each call
 * and builds a new AuthFile from it through newInstance.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import dagger.internal.Factory;
import android.content.Context;
import javax.inject.Provider;

/**
 * Builds a AuthFile from its dependencies; a new one on each call.
 */
public final class AuthFile_Factory implements Factory<AuthFile> {
  private final Provider<Context> contextProvider;

  public AuthFile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthFile get() {
    // Asks for the Context only now, at each get, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static AuthFile_Factory create(Provider<Context> contextProvider) {
    return new AuthFile_Factory(contextProvider);
  }

  public static AuthFile newInstance(Context context) {
    return new AuthFile(context);
  }
}
