/*
 * Dagger factory for BuildInfo that takes no providers. get() simply calls the module's
 * provideBuildInfo and returns the result after a non-null check.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.idcore.BuildInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BuildInfo through AuthAndroidModule.provideBuildInfo; a new call on each get().
 */
public final class AuthAndroidModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideBuildInfoFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    // Calls the module on every get(); no BuildInfo is kept here.
    return provideBuildInfo(module);
  }

  public static AuthAndroidModule_ProvideBuildInfoFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideBuildInfoFactory(module);
  }

  public static BuildInfo provideBuildInfo(AuthAndroidModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideBuildInfo returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildInfo());
  }
}
