/*
 * Supplies AdfFieldComposeContainer instances through a single shared, stateless factory. The
 * container needs no dependencies, so get() simply constructs a new one.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf;

import dagger.internal.Factory;

public final class AdfFieldComposeContainer_Factory implements Factory<AdfFieldComposeContainer> {
  @Override
  public AdfFieldComposeContainer get() {
    return newInstance();
  }

  public static AdfFieldComposeContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdfFieldComposeContainer newInstance() {
    return new AdfFieldComposeContainer();
  }

  /**
   * The JVM initializes this nested class on first access, which creates the shared factory lazily
   * the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final AdfFieldComposeContainer_Factory INSTANCE = new AdfFieldComposeContainer_Factory();
  }
}
