/*
 * Dagger factory for AdfDescriptionFieldComposeContainer, which takes no dependencies. create
 * always returns one shared factory instance, but get and newInstance each construct a fresh
 * container on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import dagger.internal.Factory;

public final class AdfDescriptionFieldComposeContainer_Factory implements Factory<AdfDescriptionFieldComposeContainer> {
  @Override
  public AdfDescriptionFieldComposeContainer get() {
    return newInstance();
  }

  public static AdfDescriptionFieldComposeContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdfDescriptionFieldComposeContainer newInstance() {
    return new AdfDescriptionFieldComposeContainer();
  }

  /**
   * The holder class is initialised by the JVM only when create first reads INSTANCE, so the
   * shared factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AdfDescriptionFieldComposeContainer_Factory INSTANCE = new AdfDescriptionFieldComposeContainer_Factory();
  }
}
