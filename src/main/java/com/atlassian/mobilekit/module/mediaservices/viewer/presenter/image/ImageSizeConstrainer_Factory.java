/*
 * Supplies ImageSizeConstrainer, which needs no dependencies. create returns one shared instance
 * of this Factory from a holder class, while get and newInstance build a new constrainer on every
 * call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import dagger.internal.Factory;

public final class ImageSizeConstrainer_Factory implements Factory<ImageSizeConstrainer> {
  @Override
  public ImageSizeConstrainer get() {
    return newInstance();
  }

  public static ImageSizeConstrainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageSizeConstrainer newInstance() {
    return new ImageSizeConstrainer();
  }

  /**
   * The holder's field is set when the holder class is first initialised, on the first create
   * call; JVM class initialisation makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final ImageSizeConstrainer_Factory INSTANCE = new ImageSizeConstrainer_Factory();
  }
}
