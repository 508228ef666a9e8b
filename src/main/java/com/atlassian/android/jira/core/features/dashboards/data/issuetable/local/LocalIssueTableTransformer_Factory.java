/*
 * Produces LocalIssueTableTransformer instances, which need no dependencies. The factory therefore
 * holds no state, and one shared factory instance serves all callers.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local;

import dagger.internal.Factory;

public final class LocalIssueTableTransformer_Factory
    implements Factory<LocalIssueTableTransformer> {
  @Override
  public LocalIssueTableTransformer get() {
    // Each get returns a new transformer even though the factory itself is a single shared
    // instance.
    return newInstance();
  }

  public static LocalIssueTableTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalIssueTableTransformer newInstance() {
    return new LocalIssueTableTransformer();
  }

  /**
   * The nested holder class delays creating INSTANCE until create first touches it, relying on JVM
   * class initialization, which runs once.
   */
  private static final class InstanceHolder {
    private static final LocalIssueTableTransformer_Factory INSTANCE = new LocalIssueTableTransformer_Factory();
  }
}
