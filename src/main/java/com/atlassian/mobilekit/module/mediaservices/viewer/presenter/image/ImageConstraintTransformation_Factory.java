/*
 * Dagger Factory that builds an ImageConstraintTransformation around an ImageSizeConstrainer.
 * Unlike the presenter factory wrappers, get resolves its provider at once, so each call fetches a
 * constrainer and returns a new transformation.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageConstraintTransformation_Factory implements Factory<ImageConstraintTransformation> {
  private final Provider<ImageSizeConstrainer> imageSizeConstrainerProvider;

  public ImageConstraintTransformation_Factory(
      Provider<ImageSizeConstrainer> imageSizeConstrainerProvider) {
    this.imageSizeConstrainerProvider = imageSizeConstrainerProvider;
  }

  @Override
  public ImageConstraintTransformation get() {
    // The constrainer is fetched on every get; whether it is shared depends on the provider passed
    // to the constructor.
    return newInstance(imageSizeConstrainerProvider.get());
  }

  public static ImageConstraintTransformation_Factory create(
      Provider<ImageSizeConstrainer> imageSizeConstrainerProvider) {
    return new ImageConstraintTransformation_Factory(imageSizeConstrainerProvider);
  }

  /**
   * Takes a ready constrainer rather than a provider, for callers that already hold one.
   */
  public static ImageConstraintTransformation newInstance(
      ImageSizeConstrainer imageSizeConstrainer) {
    return new ImageConstraintTransformation(imageSizeConstrainer);
  }
}
