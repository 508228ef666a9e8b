/*
 * Supplies a fresh DbIssueExtensionsTransformer on every get() through Dagger's Factory interface,
 * and the transformer needs no dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import dagger.internal.Factory;

public final class DbIssueExtensionsTransformer_Factory implements Factory<DbIssueExtensionsTransformer> {
  @Override
  public DbIssueExtensionsTransformer get() {
    return newInstance();
  }

  public static DbIssueExtensionsTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbIssueExtensionsTransformer newInstance() {
    return new DbIssueExtensionsTransformer();
  }

  /**
   * Lazy holder: INSTANCE is built the first time create() touches this class, and JVM class
   * initialization makes that single build thread-safe.
   */
  private static final class InstanceHolder {
    private static final DbIssueExtensionsTransformer_Factory INSTANCE = new DbIssueExtensionsTransformer_Factory();
  }
}
