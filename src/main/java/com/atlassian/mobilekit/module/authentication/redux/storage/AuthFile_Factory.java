package com.atlassian.mobilekit.module.authentication.redux.storage;

import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;

/**
 * Builds a AuthFile from its dependencies; a new one on each call.
 */
public final class AuthFile_Factory implements Factory<AuthFile> {
  private final Provider<File> baseNameProvider;

  public AuthFile_Factory(Provider<File> baseNameProvider) {
    this.baseNameProvider = baseNameProvider;
  }

  @Override
  public AuthFile get() {
    return newInstance(baseNameProvider.get());
  }

  public static AuthFile_Factory create(Provider<File> baseNameProvider) {
    return new AuthFile_Factory(baseNameProvider);
  }

  public static AuthFile newInstance(File baseName) {
    return new AuthFile(baseName);
  }
}
