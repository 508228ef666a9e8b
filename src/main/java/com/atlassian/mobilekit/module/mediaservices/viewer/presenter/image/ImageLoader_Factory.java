/*
 * Dagger Factory that builds an ImageLoader from a Context and an ImageConstraintTransformation.
 * Both are resolved from providers on every get, and a new loader is returned each time. The
 * static create wraps the providers, and newInstance takes resolved values directly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageConstraintTransformation> imageConstraintTransformationProvider;

  public ImageLoader_Factory(Provider<Context> contextProvider,
      Provider<ImageConstraintTransformation> imageConstraintTransformationProvider) {
    this.contextProvider = contextProvider;
    this.imageConstraintTransformationProvider = imageConstraintTransformationProvider;
  }

  @Override
  public ImageLoader get() {
    // The context provider is called before the transformation provider. Neither result is
    // null-checked here, so a null passes straight into the ImageLoader constructor.
    return newInstance(contextProvider.get(), imageConstraintTransformationProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Context> contextProvider,
      Provider<ImageConstraintTransformation> imageConstraintTransformationProvider) {
    return new ImageLoader_Factory(contextProvider, imageConstraintTransformationProvider);
  }

  public static ImageLoader newInstance(Context context,
      ImageConstraintTransformation imageConstraintTransformation) {
    return new ImageLoader(context, imageConstraintTransformation);
  }
}
