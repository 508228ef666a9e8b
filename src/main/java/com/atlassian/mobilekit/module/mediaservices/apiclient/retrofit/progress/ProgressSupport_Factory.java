/*
 * Dagger factory for ProgressSupport. create returns one shared factory, but each get() builds a
 * new ProgressSupport with its own empty listener map.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress;

import dagger.internal.Factory;

public final class ProgressSupport_Factory implements Factory<ProgressSupport> {
  private static final ProgressSupport_Factory INSTANCE = new ProgressSupport_Factory();

  @Override
  public ProgressSupport get() {
    return newInstance();
  }

  public static ProgressSupport_Factory create() {
    return INSTANCE;
  }

  public static ProgressSupport newInstance() {
    return new ProgressSupport();
  }
}
