/*
 * Supplies the ImageLoader binding by delegating to the module's provideImageLoader, with no other
 * inputs.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideImageLoaderFactory(UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // The module method runs again on every get call; the factory holds only the module reference.
    return provideImageLoader(module);
  }

  public static UnauthenticatedModule_ProvideImageLoaderFactory create(UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(UnauthenticatedModule instance) {
    // Rejects a null loader with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader());
  }
}
