/*
 * Exposes AuthAndroidModule's FileStoreFactory binding as a Factory, with get() and the static
 * provideFileStoreFactory reaching the same module call. Code that already holds the module can
 * call the static method directly and skip building this object.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FileStoreFactory through AuthAndroidModule.provideFileStoreFactory; a new call on each get().
 */
public final class AuthAndroidModule_ProvideFileStoreFactoryFactory implements Factory<FileStoreFactory> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideFileStoreFactoryFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public FileStoreFactory get() {
    return provideFileStoreFactory(module);
  }

  public static AuthAndroidModule_ProvideFileStoreFactoryFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideFileStoreFactoryFactory(module);
  }

  public static FileStoreFactory provideFileStoreFactory(AuthAndroidModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideFileStoreFactory());
  }
}
