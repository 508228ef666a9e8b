/*
 * Creates MediaUploaderMap instances, which need no dependencies. create() hands out one shared
 * factory, while each get() builds a new map.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import dagger.internal.Factory;

public final class MediaUploaderMap_Factory implements Factory<MediaUploaderMap> {
  @Override
  public MediaUploaderMap get() {
    return newInstance();
  }

  public static MediaUploaderMap_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaUploaderMap newInstance() {
    return new MediaUploaderMap();
  }

  /**
   * The holder class creates the shared factory only when create() first touches it, relying on
   * the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final MediaUploaderMap_Factory INSTANCE = new MediaUploaderMap_Factory();
  }
}
